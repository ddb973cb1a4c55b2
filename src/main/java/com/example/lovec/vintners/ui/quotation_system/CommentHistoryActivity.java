/*
 * Shows the user's own past merchant comments as a paged list with pull-to-refresh and load-more.
 * initView sets up the list and starts the first load. Refresh, load-more and the loading view's
 * reload each set isLoadMore and page, then go through getData to getCommentList. getCommentList
 * fetches on a background thread and passes the result to showList on the UI thread. showList
 * either merges the page through notifyAdapter or rolls the page counter back on failure.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.Window;

import com.example.base_library.http.HttpUrl;
import com.example.control_library.MyNavigation;
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.CommentHistoryAdapter;
import com.example.lovec.vintners.entity.quotation_system.CommentHistory;
import com.example.lovec.vintners.entity.quotation_system.CommentHistoryResult;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.activity_comment_history)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class CommentHistoryActivity extends Activity implements XRecyclerView.LoadingListener {
    /**
     * Chooses how the next response is merged: true appends it as a further page, false replaces
     * the whole list. Each caller sets it before getData.
     */
    private boolean isLoadMore;

    private Map<String, String> mapToken;
    @ViewById(R.id.comment_history_title)
    MyNavigation title;
    @ViewById(R.id.comment_history_loading)
    UniversalLoadingView loadingView;
    @RestService
    OfferRestClient restClient;
    @ViewById(R.id.comment_history_list)
    XRecyclerView recyclerView;
    @Pref
    Token_ token;
    CommentHistoryAdapter adapter;

    private List<CommentHistory> mHistoryList;

    private CommentHistoryResult mResult;
    private String mGetCommentUrl = HttpUrl.commentMerchant;

    /**
     * Zero-based page index sent to the server; raised before a load-more request and lowered
     * again if that request fails.
     */
    int page = 0;

    @AfterViews
        //在活动创建和bean初始化之后执行
    void initView() {
        // An empty string is sent when no token is stored.
        this.restClient.setBearerAuth(token.accessToken().getOr(""));
        mapToken = ((MyApplication) getApplication()).getMapToken();


        title.setTitle("我的评价");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);

        // A reload from the failure state replaces rather than appends; page is left as it is,
        // which after a failed first load is 0.
        loadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                loadingView.postLoadState(UniversalLoadingView.State.LOADING);
                isLoadMore = false;
                getData();
            }
        });
        getData();
    }


    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // Advanced before the request, so showList can step it back on failure and a later
        // load-more asks for the same page again.
        page++;
        getData();
    }

    private void getData() {
        // Created once; notifyAdapter and the adapter both work on this same list.
        if (mHistoryList == null) {
            mHistoryList = new ArrayList<>();
        }
        getCommentList(page);
    }


    /**
     * Merges one page into mHistoryList and decides whether more pages exist; needs mResult to
     * already hold the response this content came from.
     */
    private void notifyAdapter(List<CommentHistory> content) {
        if (isLoadMore) {
            recyclerView.loadMoreComplete();
            // The adapter holds mHistoryList, so add() appends the page to it once.
            adapter.add(content);
        } else {
            // The adapter is built once around mHistoryList itself, so a refresh clears and
            // refills that list and notifies rather than handing over a new list.
            mHistoryList.clear();
            recyclerView.refreshComplete();
            mHistoryList.addAll(content);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new CommentHistoryAdapter(this, mHistoryList);
                recyclerView.setAdapter(adapter);
            }
        }
        // More pages exist while fewer items are held than the server's total; for example 20 held
        // of 25 gives 1, and 25 of 25 gives 0, which switches the footer to no-more.
        int hasMore = (mHistoryList.size() < mResult.getContent().totalElements) ? 1 : 0;

        if (mHistoryList.size() == 0) {
            recyclerView.setNoMore(true);
        }
        if (hasMore == 0) {
            recyclerView.setNoMore(true);
        }
    }

    @Background
    void getCommentList(int page) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            CommentHistoryResult result = restClient.submitComments(page + "");
            showList(result);
        } catch (Exception e) {
            Log.e("error", "Exception=" + e.getMessage());
            showList(null);
        }
    }

    @UiThread
    void showList(CommentHistoryResult result) {
        if (result != null) {
            // Stored before notifyAdapter, which reads totalElements from it.
            mResult = result;
            loadingView.postLoadState(UniversalLoadingView.State.GONE);
            notifyAdapter(result.getContent().getContent());
        } else {
            if (isLoadMore) {
                recyclerView.loadMoreComplete();
            } else {
                recyclerView.refreshComplete();
            }
            // Undoes the step made by onLoadMore. If loading page 2 fails, page returns to 1, the
            // list stays and the loading view hides. A failure at page 1 or 0 ends at 0 and shows
            // the failed state with its reload action.
            if (page >= 1) {
                page--;
            }
            if (page == 0) {
                loadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            } else {
                loadingView.postLoadState(UniversalLoadingView.State.GONE);
            }
        }
    }


    /**
     * Opens the detail screen for one history entry, passing the entry as an extra.
     */
    public void commentDetails(CommentHistory comment) {
        CommentDetailsActivity_.intent(this).commentHistory(comment).start();
    }
}
