package com.example.lovec.vintners.frament;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.ForumTitleAdapter;
import com.example.lovec.vintners.adapter.FragmentMainForumAdapter;
import com.example.lovec.vintners.json.forum.ForumAllMenu;
import com.example.lovec.vintners.json.forum.ForumAllMenuContent;
import com.example.lovec.vintners.json.forum.ForumListContenList;
import com.example.lovec.vintners.json.forum.ForumListContenListSelect;
import com.example.lovec.vintners.json.forum.ForumMenuTypes;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.example.lovec.vintners.ui.ActivityForumSort_;
import com.example.lovec.vintners.ui.ActivitySearchNews;
import com.j256.ormlite.dao.Dao;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.ormlite.annotations.OrmLiteDao;
import org.androidannotations.rest.spring.annotations.RestService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The forum as a tab: a row of section titles (stored locally, refreshed from the server's full
 * menu and by the "Forum" broadcast of the section sort screen) above the hot threads, page by
 * page. The search bar opens the forum search and "+" the section sort screen.
 */
@EFragment
public class FragmentForum extends Fragment implements XRecyclerView.LoadingListener {

    @RestService
    RestClient restClient;

    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<ForumMenuTypes, Integer> forumDao;

    @ViewById(R.id.fragmentforumRecyclerView)
    XRecyclerView recyclerView;
    @ViewById(R.id.fragmentforumNewLoding)
    UniversalLoadingView loadingView;
    @ViewById(R.id.fragmentforumInclude)
    View heads;

    RecyclerView title;
    ForumTitleAdapter titleAdapter;
    FragmentMainForumAdapter adapter;
    LocalBroadcastManager broadcastManager;
    List<ForumListContenListSelect> selectList = new ArrayList<>();
    int page = 0;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                refreshMenu(new ArrayList<>(forumDao.queryForAll()));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmentforum, container, false);
    }

    @Click(R.id.fragmentforumInclude)
    void mySerach() {
        Intent intent = new Intent(getActivity(), ActivitySearchNews.class);
        intent.putExtra("type", "forum");
        startActivity(intent);
    }

    @Click(R.id.fragmentforumAdd)
    void myAdd() {
        ActivityForumSort_.intent(getActivity()).type("forum").start();
    }

    @AfterViews
    void initViews() {
        LinearLayoutManager titleManager = new LinearLayoutManager(getActivity());
        titleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        title = (RecyclerView) getView().findViewById(R.id.fragmentforumTitle);
        title.setLayoutManager(titleManager);
        try {
            List<ForumMenuTypes> stored = forumDao.queryForAll();
            if (stored.size() > 0) {
                refreshMenu(stored);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(this);
        loadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                initDatas(page);
            }
        });
        loadingView.postLoadState(UniversalLoadingView.State.LOADING);

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.registerReceiver(broadcastReceiver, new IntentFilter("Forum"));
        getForumAllMenu((MyApplication) getActivity().getApplication());
        initDatas(page);
    }

    /**
     * Reads the full section menu (a parent with several children also lists itself first) and
     * merges it into the stored sections: new ones are added, vanished ones removed, the stored
     * order kept.
     */
    @Background
    void getForumAllMenu(MyApplication application) {
        try {
            ForumAllMenu forumAllMenu = restClient.getForumMenusAll();
            List<ForumMenuTypes> list = new ArrayList<>();
            for (ForumAllMenuContent mc : forumAllMenu.getContent()) {
                List<ForumAllMenuContent> children = mc.getChildren() == null ? new ArrayList<ForumAllMenuContent>() : mc.getChildren();
                if (children.size() != 1) {
                    list.add(new ForumMenuTypes(mc.getFid(), mc.getName(), mc.getPic(), mc.getFav(), mc.getPosts(), 0, 1));
                }
                for (int i = 0; i < children.size(); i++) {
                    ForumAllMenuContent c = children.get(i);
                    list.add(new ForumMenuTypes(c.getFid(), c.getName(), c.getPic(), c.getFav(), c.getPosts(), i, 1));
                }
            }
            List<ForumMenuTypes> stored = forumDao.queryForAll();
            List<ForumMenuTypes> merged = new ArrayList<>();
            for (ForumMenuTypes s : stored) {
                if (list.contains(s)) {
                    merged.add(s);
                } else {
                    forumDao.delete(s);
                }
            }
            for (ForumMenuTypes t : list) {
                if (!merged.contains(t)) {
                    merged.add(t);
                    forumDao.create(t);
                }
            }
            refreshMenu(merged);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void refreshMenu(List<ForumMenuTypes> list) {
        if (title == null || list == null || list.size() == 0) {
            return;
        }
        if (titleAdapter == null) {
            titleAdapter = new ForumTitleAdapter(list);
            title.setAdapter(titleAdapter);
        } else {
            titleAdapter.replace(list);
        }
    }

    @Background
    void initDatas(Integer page) {
        try {
            myHandler(0, restClient.getForumListContent(page).getContent().getContent());
        } catch (Exception e) {
            e.printStackTrace();
            myException();
        }
    }

    @UiThread
    void myException() {
        if (loadingView == null) {
            return;
        }
        if (page == 0) {
            loadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        } else {
            page--;
            recyclerView.setNoMore(true);
        }
    }

    @UiThread
    void myHandler(int msg, List<ForumListContenList> contenLists) {
        if (recyclerView == null) {
            return;
        }
        if (page == 0) {
            selectList.clear();
            loadingView.postLoadState(contenLists.size() > 0 ? UniversalLoadingView.State.GONE : UniversalLoadingView.State.LOADING_FALIED);
            recyclerView.refreshComplete();
        }
        if (contenLists.size() == 0) {
            if (page > 0) {
                page--;
            }
            recyclerView.setNoMore(true);
        } else if (page > 0) {
            recyclerView.loadMoreComplete();
        }
        for (ForumListContenList c : contenLists) {
            ForumListContenListSelect select = new ForumListContenListSelect();
            select.setFt(false);
            select.setAuthor(c.getAuthor());
            select.setAuthorid(c.getAuthorid());
            select.setDateline(c.getDateline());
            select.setDigest(c.getDigest());
            select.setDisplayorder(c.getDisplayorder());
            select.setFav(c.getFav());
            select.setFid(c.getFid());
            select.setFname(c.getFname());
            select.setLastpost(c.getLastpost());
            select.setReplies(c.getReplies());
            select.setStickreply(c.getStickreply());
            select.setSubject(c.getSubject());
            select.setTid(c.getTid());
            select.setViews(c.getViews());
            selectList.add(select);
        }
        if (adapter == null) {
            adapter = new FragmentMainForumAdapter(getActivity(), selectList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        initDatas(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        initDatas(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }
}
