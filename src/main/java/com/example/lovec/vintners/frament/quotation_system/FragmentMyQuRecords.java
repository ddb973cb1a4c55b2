/*
 * Shows the user's quotation records as a paged list with pull-to-refresh and load-more. Every
 * resume, refresh and load-more goes through getPointProduct. It runs on a serial background
 * queue, so page requests run one after another and only it changes the shared currentPage
 * counter. It fetches one page through the REST client with the stored bearer token and passes the
 * result to handleResult on the UI thread. handleResult fills or clears the adapter, ends the
 * list's spinner and shows or hides the empty-state layout.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.MyQuRecordeAdapters;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.offer.SdQuRecord;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.ui.quotation_system.ActivityMyQuotations_;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EFragment(R.layout.fragment_refush_lists)
public class FragmentMyQuRecords extends Fragment implements XRecyclerView.LoadingListener{

    private static final String TAG = "FragmentMyQuRecord";

    @ViewById(R.id.swipe_target)
    XRecyclerView PriceLv;

    MyQuRecordeAdapters adapter;

    @ViewById(R.id.empty_add_layout)
    LinearLayout emptyAddLayout;
    @ViewById(R.id.empty_add)
    LinearLayout emptyAdd;
    @ViewById(R.id.empty_hint)
    TextView emptyHint;

    @Pref
    Token_ token;
    @RestService
    OfferRestClient restClient;

    private int currentPage = 0;

    @AfterViews
    public void doInitView(){
        // The token is read once, when views are bound, and later requests in this fragment keep
        // using it.
        restClient.setBearerAuth(token.accessToken().getOr(""));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        PriceLv.setLayoutManager(layoutManager);
        PriceLv.setHasFixedSize(true);

        PriceLv.setRefreshProgressStyle(22);//设置下拉刷新loading
        PriceLv.setLoadingMoreProgressStyle(7);//设置上拉加载更多的loading
        PriceLv.setArrowImageView(R.drawable.iconfont_downgrey);//设置下拉的箭头
        // The fragment takes both list gestures itself, and both end up in getPointProduct.
        PriceLv.setLoadingListener(this);

        adapter = new MyQuRecordeAdapters();

        // Tapping the empty-state area opens the quotation screen with its title set for adding a
        // quote.
        emptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityMyQuotations_.intent(getActivity()).title("添加报价").start();
            }
        });
        emptyHint.setText("添加报价");
        PriceLv.setAdapter(adapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 on every resume, so the list is rebuilt each time the fragment comes
        // back into view.
        getPointProduct(true);
    }

    /**
     * The serial key queues calls in order, so a refresh and a load-more never change currentPage
     * at the same time.
     */
    @Background(serial = "myQuRecords")
    public void getPointProduct(boolean refresh) {
        try {

            // Refresh resets to page 0. Load-more advances first and steps back if the request
            // fails, so a retry asks for the same page. For example, on page 2 a load-more
            // requests page 3, and after a failure currentPage is 2 again.
            if(refresh){
                currentPage = 0;
            }else {
                currentPage++;
            }

            Result<Page<SdQuRecord>> result = restClient.myQuRecord(currentPage);
            if(!refresh && (result == null || !result.isOk())){
                currentPage--;
            }
            handleResult(result,refresh);
        }catch (Exception e){
            if(!refresh){
                currentPage--;
            }
            handleResult(null,refresh);
        }
    }

    @UiThread
    void handleResult(Result<Page<SdQuRecord>> result,boolean refresh){
        if (result != null && result.isOk()) {
            // Null content or an empty page counts as no data. On load-more it marks the end of
            // the list; on refresh it clears the rows and stops the spinner.
            if (result.getContent()!=null && result.getContent().getContent()!=null && result.getContent().getContent().size()!=0){
                if(adapter==null){
                    adapter = new MyQuRecordeAdapters();
                }
                // Refresh clears old rows before appending page 0. Load-more appends to the rows
                // already shown.
                if(refresh){
                    adapter.clear();
                }
                adapter.addList(result.getContent().getContent());
                if(refresh){
                    PriceLv.refreshComplete();
                }else {
                    PriceLv.loadMoreComplete();
                }
            }else {
                if(!refresh){
                    PriceLv.setNoMore(true);
                }else {
                    adapter.clear();
                    PriceLv.refreshComplete();
                }
            }
            // The empty-state layout is shown only when the adapter holds no rows after a
            // successful response.
            if (adapter!=null  && emptyAddLayout!=null){
                try {
                    if (adapter.getNumber() > 0) {
                        emptyAddLayout.setVisibility(View.GONE);
                    } else {
                        emptyAddLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }



            }

        }else {
            if(refresh){
                PriceLv.refreshComplete();
            }else {
                PriceLv.loadMoreComplete();
            }
        }

    }
    @Override
    public void onRefresh() {
        getPointProduct(true);
    }

    @Override
    public void onLoadMore() {
        getPointProduct(false);
    }
}
