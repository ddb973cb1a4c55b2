/*
 * Lists the user's quotation records as a paged, pull-to-refresh list backed by
 * MyQuRecordeAdapter. doInitView sets the bearer token and hooks refresh, load-more and retry to
 * getPointProduct, and the add-quotation entry to a new screen. onResume reloads page 0 each time
 * the fragment resumes. getPointProduct fetches in the background and passes the outcome to
 * handleResult on the UI thread, which updates the empty hint, replaces or appends records and
 * stops both spinners.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.control_library.loadingView.LoadingLayout;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.MyQuRecordeAdapter;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.offer.SdQuRecord;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.ui.quotation_system.ActivityMyQuotations_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EFragment(R.layout.fragment_refush_list)
public class FragmentMyQuRecord extends Fragment {
    private static  final String TAG="FragmentMyQuRecord";
    @RestService
    OfferRestClient restClient;
    @Pref
    Token_ token;

    @Bean
    MyQuRecordeAdapter adapter;
    /**
     * Index of the last page loaded successfully; written only in getPointProduct and used as the
     * base for the next load-more.
     */
    private int currentPage = 0;

    @ViewById(R.id.my_consulate_tv)
    TextView myConsulateTv;
    @ViewById(R.id.my_qute_tv)
    TextView myQuteTv;
    @ViewById(R.id.empty_add_layout)
    LinearLayout emptyAddLayout;
    @ViewById(R.id.empty_add)
    LinearLayout emptyAdd;
    @ViewById(R.id.empty_hint)
    TextView emptyHint;
    @ViewById(R.id.load_layout)
    LoadingLayout loadLayout;
    @ViewById(R.id.swipe_target)
    ListView PriceLv;
    @ViewById(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @AfterViews
    public void doInitView() {
        // Runs from @AfterViews, which comes before onResume, so the auth header is set before the
        // first request.
        restClient.setBearerAuth(token.accessToken().getOr(""));
        swipeToLoadLayout.setOnRefreshListener(() -> getPointProduct(true));
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            getPointProduct(false);
        });
        // Retry and pull-to-refresh both restart from page 0.
        loadLayout.setOnRetryClickListener(v -> getPointProduct(true));

        // 添加报价
        emptyAdd.setOnClickListener(v -> {
            ActivityMyQuotations_.intent(getActivity()).title("添加报价").start();
        });
        emptyHint.setText("添加报价");
        PriceLv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, including the return from the add-quotation screen started in
        // doInitView.
        getPointProduct(true);
    }

    @Background(serial = TAG)
    public void getPointProduct(boolean refresh) {
        try {
            int page = currentPage;
            if (refresh) {
                // The page moves only after a successful request. Example:
                // refresh requests page 0, then two load-mores request 1 and 2.
                page = 0;
            } else {
                page += 1;
            }
            Result<Page<SdQuRecord>> result = restClient.myQuRecord(page);
            // A null or failed result leaves currentPage unchanged, so the next load-more asks for
            // the same page again.
            if (result != null && result.isOk()) {
                currentPage = page;
            }
            handleResult(result, refresh);
        } catch (Exception e) {
            // Any exception is reported as a null result, so handleResult still stops the refresh
            // and load-more spinners.
            handleResult(null, refresh);
        }
    }

    @UiThread
    void handleResult(Result<Page<SdQuRecord>> result, boolean refresh) {
        // Null or failed results make no list changes; only the spinners are reset below.
        if (result != null && result.isOk()) {
            // The adapter is checked before the refresh clear below. The empty hint shows only
            // when the returned page is empty and the list is empty or being refreshed.
            if ((refresh || adapter.getRecords().size() == 0) && result.getContent().getContent().size() == 0) {
                // 空数据提示
                if(emptyAddLayout!=null) {
                    emptyAddLayout.setVisibility(View.VISIBLE);// 空时显示，非空隐藏
                }
                if (loadLayout != null) {
                    loadLayout.setVisibility(View.VISIBLE);
                }
            } else {//有数据
                if(emptyAddLayout!=null) {
                    emptyAddLayout.setVisibility(View.GONE);
                }
                if (loadLayout != null) {
                    loadLayout.setVisibility(View.VISIBLE);
                }
            }

            // Example: a load-more that returns 0 records while 5 are shown takes the else branch
            // above, hides the empty hint and appends nothing. A refresh that returns 0 records
            // shows the hint and empties the list.
            if (refresh) {
                adapter.getRecords().clear();
            }

            adapter.installRecord(result.getContent().getContent());
        }

        // View fields are null after onDestroyView, hence these checks; a result that arrives
        // after the view is gone still updates the adapter.
        if (swipeToLoadLayout != null) {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }
}
