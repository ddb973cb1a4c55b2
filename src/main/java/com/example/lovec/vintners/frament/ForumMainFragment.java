/*
 * Shows one forum's thread list, picked by the fid fragment argument, with pull-to-refresh and
 * page-by-page loading. onCreateView inflates the layout once and reuses it, resets Page to 0, and
 * init wires the list and loading view and requests the first page. initDatas fetches a page
 * through RestClient off the UI thread and hands the rows to myHandler, or hands control to
 * loadFailed. Page is shared state: onRefresh resets it, onLoadMore increments it, and loadFailed
 * steps it back. myHandler reads Page when the reply arrives to decide whether to replace or
 * append the rows in selectList.
 */
package com.example.lovec.vintners.frament;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.FragmentMainForumAdapter;
import com.example.lovec.vintners.json.forum.ForumListContenList;
import com.example.lovec.vintners.json.forum.ForumListContenListSelect;
import com.example.lovec.vintners.myinterface.RestClient;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;

//论坛列表
@EFragment
public class ForumMainFragment extends Fragment implements XRecyclerView.LoadingListener {

    /**
     * Forum id sent with every list request, including retries from the loading view.
     */
    @FragmentArg
    public Integer fid;
    @FragmentArg
    public String title;
    @RestService
    RestClient restClient;

    /**
     * Kept across onCreateView calls so that a recreated view hierarchy reuses the same inflated
     * layout and widgets.
     */
    private View view;
    UniversalLoadingView mLoadingView;
    XRecyclerView recyclerView;
    View listHeader;
    FragmentMainForumAdapter adapter;
    TextView search;
    Context context;
    ViewGroup parent;
    boolean againLodingft = true;
    /**
     * Zero-based index of the most recently requested page.
     */
    Integer Page = 0;
    /**
     * The same list instance is given to the adapter, so clearing or adding to it changes what is
     * shown after the adapter is notified.
     */
    List<ForumListContenListSelect> selectList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragmentnewspage_news, container, false);
        }
        // A cached view may still be attached to an earlier container. Android refuses to add a
        // view that already has a parent, so it is detached before being returned.
        parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        setContext(getActivity());
        // Every new view restarts from the first page. init runs again and sends a fresh request,
        // while selectList keeps its old rows until that reply arrives.
        Page = 0;
        init(); //获取控件
        return view;
    }

    /**
     * Returns the activity stored by setContext rather than the framework value; it is null until
     * onCreateView has run.
     */
    @Override
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private void init() {
        setContext(getActivity());
        recyclerView = (XRecyclerView) view.findViewById(R.id.newpagenewsRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);

        listHeader = LinearLayout.inflate(getContext(), R.layout.newspagenewslistheader, null);
        search = (TextView) view.findViewById(R.id.newpagenewsTextView);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mLoadingView = (UniversalLoadingView) view.findViewById(R.id.newpagenewsNewLoding);
        // A retry asks for the current Page. After a failed first page that is 0.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                initDatas(fid, Page);
            }
        });
        initDatas(fid, Page); //加载数据
    }

    /**
     * Runs off the UI thread. Any failure, including a null body or null content, goes to
     * loadFailed.
     */
    @Background
    void initDatas(Integer fid, Integer page) {
        try {
            // A reply whose body or nested content is null throws here, so it goes to loadFailed
            // like a network error.
            myHandler(0, restClient.getForumListContent(fid, page).getContent().getContent());
        } catch (Exception ex) {
            loadFailed();
        }
    }

    /**
     * Ends the refresh and load-more indicators. A failed first page with no rows shown yet shows
     * the failure state, whose tap retries; a failed later page steps Page back so the next
     * load-more asks for it again.
     */
    @UiThread
    void loadFailed() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // For example, if page 2 fails, Page goes back to 1, and the next onLoadMore asks for page
        // 2 again.
        if (Page > 0) {
            Page--;
        } else if (selectList.isEmpty()) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }
    }

    @UiThread
    void myHandler(int msg, List<ForumListContenList> contenLists) {
        // Only a first-page reply changes the full-screen loading view: rows hide it, and an empty
        // reply shows the failure state.
        if (Page == 0 && contenLists.size() > 0) {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        } else if (Page == 0 && contenLists.size() <= 0) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }
        // An empty page turns off further load-more. A page with items ends the load-more footer,
        // so the next pull-up asks for the following page.
        if (contenLists.size() <= 0) {
            recyclerView.refreshComplete();
            recyclerView.setNoMore(true);
        } else {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
        // Page 0 replaces selectList, which the adapter holds; later pages append to it. The
        // adapter is created on the first reply; later replies only notify it.
        if (Page == 0) {
            selectList.clear();
        }
        // Each reply row is copied into a new select row with its flag set to false.
        for (ForumListContenList contenList : contenLists) {
            ForumListContenListSelect select = new ForumListContenListSelect();
            select.setFt(false);
            select.setAuthor(contenList.getAuthor());
            select.setAuthorid(contenList.getAuthorid());
            select.setDateline(contenList.getDateline());
            select.setDigest(contenList.getDigest());
            select.setDisplayorder(contenList.getDisplayorder());
            select.setFav(contenList.getFav());
            select.setFid(contenList.getFid());
            select.setFname(contenList.getFname());
            select.setLastpost(contenList.getLastpost());
            select.setReplies(contenList.getReplies());
            select.setStickreply(contenList.getStickreply());
            select.setDigest(contenList.getDigest());
            select.setSubject(contenList.getSubject());
            select.setTid(contenList.getTid());
            select.setViews(contenList.getViews());
            selectList.add(select);
        }
        // The adapter is created on the first reply only.
        if (adapter == null) {
            adapter = new FragmentMainForumAdapter(getActivity(), selectList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears againLodingft whenever any started activity returns a result.
        againLodingft = false;
    }

    @Override
    public void onRefresh() {
        // Resets to the first page; selectList is replaced only when the reply arrives, so the old
        // rows stay visible until then.
        Page = 0;
        againLodingft = false;
        initDatas(fid, Page);
    }

    @Override
    public void onLoadMore() {
        // The page number moves forward before the request. loadFailed moves it back if the
        // request fails.
        Page++;
        initDatas(fid, Page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the cached view from its container when the fragment is destroyed.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
