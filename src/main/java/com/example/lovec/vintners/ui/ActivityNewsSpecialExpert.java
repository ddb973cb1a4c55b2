/*
 * Shows an expert's page: a header built from the Childen extra (avatar, name, description) above
 * a paged list of that expert's articles with pull-to-refresh and load-more. onRefresh and
 * onLoadMore set the page field and call initData, which fetches the page for the expert's catid
 * in the background and passes it to myRefresh on the UI thread. A failed request switches the
 * loading view to its failed state, and its reload action calls initData again. myRefresh clears
 * the list on page 0, appends the items and stops the matching indicator.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.control_library.Iamgshape.widget.CircleImageView;
import com.example.control_library.MyNavigation;
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.FragmentNewsPageListAdapter;
import com.example.lovec.vintners.entity.NewsPageListAttribute;
import com.example.lovec.vintners.json.newlist.Childen;
import com.example.lovec.vintners.json.newlist.NewsPageList;
import com.example.lovec.vintners.json.newlist.NewsPageListContent;
import com.example.lovec.vintners.json.newlist.NewsPageListPage;
import com.example.lovec.vintners.json.newlist.NewsPageListPageContent;
import com.example.lovec.vintners.myinterface.RestClient;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.activity_news_special_expert)
public class ActivityNewsSpecialExpert extends Activity implements XRecyclerView.LoadingListener {
    @Extra
    Childen childen;
    @ViewById(R.id.title)
    MyNavigation myNavigation;
    @ViewById(R.id.UniversalLoadingView)
    UniversalLoadingView mLoadingView;
    @RestService
    RestClient restClient;
    @ViewById(R.id.xRecyclerView)
    XRecyclerView recyclerView;
    View view;
    CircleImageView head;
    TextView name, introduce;
    ArrayList<NewsPageListAttribute> al_newsList = new ArrayList<>();
    FragmentNewsPageListAdapter newsPageListAdapter = null;
    /**
     * Page currently requested or shown, with 0 meaning a refresh. initData compares it before and
     * after the request.
     */
    int page = 0;

    @AfterViews
    void initViews() {
        myNavigation.setTitle("名师主页");
        //初始化XRecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);
        //名师头
        view = LayoutInflater.from(this).inflate(R.layout.news_special_expert, null);
        head = (CircleImageView) view.findViewById(R.id.special_expert_head);
        MyApplication.setGlide(this, childen.getUrl(), head);
        name = (TextView) view.findViewById(R.id.special_expert_name);
        name.setText(childen.getCatname());
        introduce = (TextView) view.findViewById(R.id.special_expert_introduce);
        introduce.setText(childen.getDescription());
        recyclerView.addHeaderView(view);
        // catid is sent as a string, and the first request uses page 0.
        initData(String.valueOf(childen.getCatid()));
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner()

        {
            @Override
            public void reload() {
                // Reload asks again for whatever page is current.
                initData(String.valueOf(childen.getCatid()));
            }
        });
    }

    @Background
    void initData(String type) {
        try {
            // Captured before the blocking call, because onRefresh or onLoadMore can change page
            // while the request runs.
            int requestedPage = page;
            NewsPageList newsPageList = restClient.getNewsSpecialExpertList(type, requestedPage);
            // A response for a page that is no longer the current one (e.g. a load-more that
            // finished after a refresh) is dropped.
            if (requestedPage != page) return;
            myRefresh(newsPageList);
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the list is left unchanged and the loading view offers its reload
            // action.
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }
    }

    @UiThread
    void myRefresh(NewsPageList newsPageList) {
        // Any successful response hides the loading view, even when the page is empty.
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        NewsPageListContent content = newsPageList.getContent();
        if (page == 0) al_newsList.clear();
        NewsPageListPage listPage = content.getPage();
        ArrayList<NewsPageListPageContent> contents = listPage.getContent();
        // An empty later page undoes the increment, so the next load-more asks for the same page
        // again; for example, an empty page 3 sets page back to 2.
        if (contents.size() <= 0 && page > 0) {
            page--;
        }
        for (int i = 0; i < contents.size(); i++) {
            al_newsList.add(new NewsPageListAttribute("" + contents.get(i).getId(), contents.get(i).getTitle(), "" + contents.get(i).getCatId(),
                    contents.get(i).getCatName(), contents.get(i).getPic(), contents.get(i).getArticleCount().getViewnum() + "次", contents
                    .get(i).getArticleCount().getCommentnum() + "次", contents.get(i).isImage(), contents.get(i).getAttachments(), false,
                    contents.get(i).getArticleCount().getAid() + "", contents.get(i).isVideo(), contents.get(i).getVideoUrl(),
                    contents.get(i).getArticleCount().getFavtimes() + "", contents.get(i).getTopic()));
        }
        if (newsPageListAdapter == null) {
            newsPageListAdapter = new FragmentNewsPageListAdapter(al_newsList, this);
            recyclerView.setAdapter(newsPageListAdapter);
        } else {
            newsPageListAdapter.notifyDataSetChanged();
        }
        if (page == 0) recyclerView.refreshComplete();
        else recyclerView.loadMoreComplete();
        // Any empty page turns on the no-more state, including an empty first page.
        if (contents.size() <= 0) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        initData(String.valueOf(childen.getCatid()));
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; myRefresh steps it back if the page comes back empty.
        page++;
        initData(String.valueOf(childen.getCatid()));
    }
}
