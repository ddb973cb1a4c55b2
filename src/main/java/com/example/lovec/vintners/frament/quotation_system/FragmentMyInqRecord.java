/*
 * Lists the user's inquiry records page by page with pull-to-refresh and load-more, and fills in
 * product details for each record in the background. AndroidAnnotations injects the views,
 * preferences and REST clients; doInitView wires the swipe, retry, empty-state and item-click
 * handlers, and onResume triggers a refresh. getPointProduct fetches a page on a serial background
 * executor and posts it to handleResult on the UI thread, with pendingPages carrying each
 * request's page number across that hop. installRecord hands the records to the adapter and starts
 * downloadData for each record missing from the adapter's map, and upData stores the fetched
 * details there.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.control_library.loadingView.LoadingLayout;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.SPriceAdapter;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.baidu.PriceSquare;
import com.example.lovec.vintners.json.offer.SdInqRecord;
import com.example.lovec.vintners.myinterface.BaiduClient;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.ui.ActivityAskInfo_;
import com.example.lovec.vintners.ui.quotation_system.AddConsulateActivity_;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EFragment(R.layout.fragment_refush_list)
public class FragmentMyInqRecord extends Fragment {

    private static final String TAG = "FragmentSearchPrice";

    /**
     * Last page that returned records; load-more asks for the page after it.
     */
    private int currentPage = 0;
    // Page requested by each pending result, in the order the results are posted.
    private final ConcurrentLinkedQueue<Integer> pendingPages = new ConcurrentLinkedQueue<>();

    @ViewById(R.id.swipe_target)
    ListView PriceLv;
    @Bean
    SPriceAdapter adapter;
    @RestService
    OfferRestClient restClient;
    @RestService
    BaiduClient baiduClient;

    @ViewById(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Pref
    Token_ token;

    @ViewById(R.id.load_layout)
    LoadingLayout loadLayout;
    @ViewById(R.id.empty_add_layout)
    LinearLayout emptyAddLayout;
    @ViewById(R.id.empty_add)
    LinearLayout emptyAdd;
    @ViewById(R.id.empty_hint)
    TextView emptyHint;
    @ViewById(R.id.my_qute_tv)
    TextView myQuteTv;
    @ViewById(R.id.my_consulate_tv)
    TextView myConsulateTv;

    @AfterViews
    public void doInitView() {
        // An empty token is used when none is stored.
        restClient.setBearerAuth(token.accessToken().getOr(""));
        // Pull-down refreshes from page 0, pull-up loads the next page, and the retry button also
        // refreshes.
        swipeToLoadLayout.setOnRefreshListener(() -> getPointProduct(true));
        swipeToLoadLayout.setOnLoadMoreListener(() -> getPointProduct(false));
        loadLayout.setOnRetryClickListener(v -> getPointProduct(true));
        // The empty-state button opens the screen for adding an inquiry, matching the hint text
        // set next.
        emptyAdd.setOnClickListener(v -> {
            AddConsulateActivity_.intent(getActivity()).start();
        });
        emptyHint.setText("添加询价");
        //setting adapter
        PriceLv.setAdapter(adapter);
        PriceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped record, passing the record itself and ft
                // set to true.
                SdInqRecord sdInqRecord = (SdInqRecord) adapter.getItem(position);
                ActivityAskInfo_.intent(FragmentMyInqRecord.this).sdInqRecord (sdInqRecord).ft(true).start();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 0.
        getPointProduct(true);
    }

    /**
     * This runs off the UI thread, one request at a time. Refresh resets currentPage before the
     * call, load-more advances it only after a non-empty page, and any exception is passed on as
     * a null result.
     */
    @Background(serial = "inqRecord")
    public void getPointProduct(boolean refresh) {
        int page;
        if (refresh) {
            currentPage = 0;
            page = 0;
        } else {
            // For example, with currentPage 2 a load-more asks for page 3; if page 3 comes back
            // empty, currentPage stays 2, so the next load-more asks for page 3 again.
            page = currentPage + 1;
        }
        // One entry is queued per call, matched by one handleResult call on both the success and
        // the exception path.
        pendingPages.add(page);
        try {
            Result<Page<SdInqRecord>> result = restClient.myInqRecourd(page);
            if (result != null && result.isOk() && result.getContent().getContent().size() != 0) {
                currentPage = page;
            }
            handleResult(result);
        } catch (Exception e) {
            handleResult(null);
        }
    }

    @UiThread
    void handleResult(Result<Page<SdInqRecord>> result) {
        // Results arrive in request order because the background calls run serially, so the head
        // of the queue is this result's page.
        Integer page = pendingPages.poll();
        // Only a non-empty successful page changes the list, and a page-0 result clears the
        // adapter first; an empty or failed result leaves the shown rows as they were.
        if (result != null && result.isOk() && result.getContent().getContent().size() != 0) {
            if (page != null && page == 0) {
                adapter.clear();
            }
            installRecord(result.getContent().getContent());
            showData(true);
        }
        // Both indicators are ended on every result, whichever gesture started the request.
        if (swipeToLoadLayout != null) {
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
            if (swipeToLoadLayout.isLoadingMore())
                swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void showData(boolean shown) {
        // Does nothing if the views are not injected yet.
        if (emptyAddLayout == null || loadLayout == null) {
            return;
        }
        if (shown) {
            emptyAddLayout.setVisibility(View.GONE);
            loadLayout.setVisibility(View.VISIBLE);
        } else {
            emptyAddLayout.setVisibility(View.VISIBLE);
            loadLayout.setVisibility(View.GONE);
        }
    }

    @Background
    void downloadData(SdInqRecord record) {
        try {
            PriceSquare<QuteWine> infoData = baiduClient.getProductByRecordId(record.getId());
            upData(record, infoData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void upData(SdInqRecord record, PriceSquare<QuteWine> infoData) {
        // Empty or missing details are ignored, so the record stays out of the map and a later
        // installRecord requests it again.
        if (infoData != null && infoData.getSize() > 0) {
            adapter.setRecordMap(record, infoData);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the page's records to the adapter through setRecords. A detail download starts for
     * each record whose key is not yet in the adapter's map, so records already filled are not
     * requested again.
     */
    public void installRecord(List<SdInqRecord> content) {
        List<SdInqRecord> records=new LinkedList<>();
        for (SdInqRecord wines : content) {
            records.add(wines);

            if (!adapter.getRecordMap().containsKey(wines)) {
                downloadData(wines);
            }
        }
        adapter.setRecords(records);
        adapter.notifyDataSetChanged();
    }

}
