/*
 * Loads the comments of one article, named by the id extra, page by page into an XRecyclerView
 * with pull-to-refresh and load-more. getNewsComment runs the request on a background thread,
 * flattens nested replies with commentSort and hands the result to refreshComment on the UI
 * thread. The page field is shared by these steps: onRefresh resets it to 0, onLoadMore raises it
 * before asking, and refreshComment lowers it when a later page fails. newsComments is the list
 * the adapter shows, and each page's items are appended to it.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;

import com.example.control_library.MyNavigation;
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.data_library.JudgeSignIn;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.news.NewsCommentAdapter;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.newlist.NewsComment;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.activity_news_comment)
public class ActivityNewsComment extends Activity implements XRecyclerView.LoadingListener {
    @ViewById(R.id.XRecyclerView)
    XRecyclerView recyclerView;
    @ViewById(R.id.UniversalLoadingView)
    UniversalLoadingView mLoadingView;
    @ViewById(R.id.comment_title)
    MyNavigation title;
    @Pref
    Token_ token;
    @RestService
    RestClient restClient;
    NewsCommentAdapter adapter;
    ArrayList<NewsComment> newsComments = new ArrayList<>();
    Integer page = 0;
    /**
     * Read from the starting Intent and passed unchanged to every request.
     */
    @Extra
    String id;

    @AfterViews
    void initViews() {
        title.setTitle("新闻评论");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);
        adapter = new NewsCommentAdapter(newsComments, this);
        recyclerView.setAdapter(adapter);
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                // Retries with the current page, which a failed load-more has already stepped
                // back.
                getNewsComment(id, page);
            }
        });
        // Fetches page 0 as soon as the views are bound.
        getNewsComment(id, page);
    }

    @Override
    public void onRefresh() {
        page = 0;
        // Clearing before the request makes page 0 replace the old items rather than follow them.
        newsComments.clear();
        // The adapter was built over this same list, so it must be told the list was emptied in
        // place.
        adapter.notifyDataSetChanged();
        getNewsComment(id, page);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and lowered again in refreshComment if the result
        // is null or reports an error.
        page += 1;
        getNewsComment(id, page);
    }

    @Background
    void getNewsComment(String id, Integer page) {
        // The page parameter hides the field, so the request uses the value passed when the call
        // was made.
        try {
            if (JudgeSignIn.judge(this)) {
                // Signed-in users go through the authenticated endpoint with the stored access
                // token, or an empty string if none is stored.
                restClient.setBearerAuth(token.accessToken().getOr(""));
                refreshComment(commentSort(restClient.getCommentArticleAuth(id, page)));
            } else refreshComment(commentSort(restClient.getCommentArticle(id, page)));
        } catch (Exception e) {
            // Any exception, from the request or from commentSort, reaches refreshComment as null.
            e.printStackTrace();
            refreshComment(null);
        }
    }

    @UiThread
    void refreshComment(Result<Page<NewsComment>> result) {
        if (result != null) {
            // Any non-null result hides the loading view, even one that carries an error code.
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
            if (result.getErrCode() == 0) {
                if (result.getContent() != null && result.getContent().getContent() != null && result.getContent().getContent().size() > 0) {
                    newsComments.addAll(result.getContent().getContent());
                    if (adapter == null) adapter = new NewsCommentAdapter(newsComments, this);
                    else adapter.notifyDataSetChanged();
                    // Page 0 means this was a refresh; any higher page was a load-more.
                    if (page == 0) recyclerView.refreshComplete();
                    else recyclerView.loadMoreComplete();
                }
                else {
                    if (page == 0) recyclerView.refreshComplete();
                    // An empty or missing page marks the end of the list and turns off further
                    // load-more.
                    recyclerView.setNoMore(true);
                }
            } else {
                if (page == 0) recyclerView.refreshComplete();
                else {
                    // An error code on a later page steps page back, so the same page is asked for
                    // next time.
                    page -= 1;
                    recyclerView.loadMoreComplete();
                }
            }
        } else {
            // Undoes the increment from onLoadMore, so a reload or the next load-more asks for the
            // same page again, and ends the refresh or load-more.
            if (page > 0) {
                page -= 1;
                recyclerView.loadMoreComplete();
            } else recyclerView.refreshComplete();
            // Every null result sets the loading view to its failed state, whose reload listener
            // retries.
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }
    }

    // 将每条评论下的二级回复平铺到同一个列表中
    Result<Page<NewsComment>> commentSort(Result<Page<NewsComment>> result) {
        // A missing result or content is passed through unchanged for refreshComment to handle.
        if (result == null || result.getContent() == null || result.getContent().getContent() == null) {
            return result;
        }
        ArrayList<NewsComment> arrayList = result.getContent().getContent();
        ArrayList<NewsComment> arrayLists = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            // The added objects are the originals, so setComments below changes the comments
            // inside result itself.
            arrayLists.add(arrayList.get(i));
            ArrayList<NewsComment> userComments = new ArrayList<>();
            if (arrayList.get(i).getComments()!=null) {
                for (int j = 0; j < arrayList.get(i).getComments().size(); j++) {
                    userComments.add(arrayList.get(i).getComments().get(j));
                    if (arrayList.get(i).getComments().get(j).getComments() != null) {
                        for (int e = 0; e < arrayList.get(i).getComments().get(j).getComments().size(); e++) {
                            userComments.add(arrayList.get(i).getComments().get(j).getComments().get(e));
                        }
                    }
                }
            }
            // Each top-level comment gets its replies and their direct replies in one flat list,
            // in order: for A with replies B (which has reply C) and D, A's list becomes B, C, D.
            // Replies nested below C are not gathered.
            arrayLists.get(i).setComments(userComments);
        }
        result.getContent().setContent(arrayLists);
        return result;
    }
}
