/*
 * Shows the forum: a horizontal strip of section menus and a vertical pull-to-refresh list of
 * posts. The menu is first read from the local ORMLite table. It is then taken from the
 * application cache or the REST service on a background thread, reconciled with the table by
 * judgeNewsMenu, and pushed to the strip on the UI thread. A local broadcast with the action Forum
 * makes it read the table again. Posts are fetched page by page in the background; page 0 replaces
 * the list and later pages append to the same selectList.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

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
import com.j256.ormlite.dao.Dao;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.ormlite.annotations.OrmLiteDao;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.fragmentforum)
public class ForumActivity extends Activity implements XRecyclerView.LoadingListener {

    @RestService
    RestClient restClient;

    @OrmLiteDao(helper = DatabaseHelper.class) // 指定数据源
    Dao<ForumMenuTypes, Integer> forumDao;

    @ViewById(R.id.fragmentforumRecyclerView)
    XRecyclerView recyclerView;
    /**
     * The menu strip, found in initViews; refreshUi does nothing until it is set.
     */
    RecyclerView title;

    @ViewById(R.id.fragmentforumNewLoding)
    UniversalLoadingView loadingView;

    @ViewById(R.id.fragmentforumInclude)
    View heads;

    ForumTitleAdapter titleAdapter;
    FragmentMainForumAdapter adapter;
    MyApplication myApplication;
    LocalBroadcastManager broadcastManager;

    boolean againLodingft = true;

    /**
     * Backs the post list adapter; page 0 results clear it and other pages add to its end.
     */
    List<ForumListContenListSelect> selectList = new ArrayList<>();
    /**
     * The menu rows as last read from the table; judgeNewsMenu compares fetched menus against it.
     */
    List<ForumMenuTypes> daoTypeList = null;

    /**
     * The current page index; onRefresh and onLoadMore change it, and myHandler reads it when
     * results arrive, not the value the request was made with.
     */
    int page = 0;

    // 菜单发生改变刷新数据
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Queries the table on the receiving thread, then hands the rows to refreshMenu.
            try {
                List<ForumMenuTypes> list = new ArrayList<>();
                list.addAll(forumDao.queryForAll());
                refreshMenu(list);

            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
    };

    // 从数据库得到菜单再实现懒加载
    protected void lazyLoad() {
        try {
            // Runs on the calling thread; initViews calls it before starting the background menu
            // fetch, so daoTypeList is ready for judgeNewsMenu. An empty table leaves the strip
            // untouched.
            daoTypeList = forumDao.queryForAll();
            if (daoTypeList != null && daoTypeList.size() > 0) {
                refreshUi(daoTypeList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 跳转搜索页面
    @Click(R.id.myStructure)
    void mySerach() {

        Intent intent = new Intent(this, ActivitySearchNews.class);
        intent.putExtra("type", "forum");
        startActivity(intent);
    }

    // 跳转添加页面
    @Click(R.id.myAdd)
    void myAdd() {

        ActivityForumSort_.intent(this).type("forum").start();
    }

    // 菜单发生改变刷新菜单
    @UiThread
    void refreshMenu(List<ForumMenuTypes> list) {

        if (list != null && list.size() > 0) {
            refreshUi(list);
        }

    }

    @AfterViews
    void initViews() {
        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        layoutManagers.setAutoMeasureEnabled(true);
        layoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The strip is set up before lazyLoad because refreshUi skips everything while title is
        // null.
        title = (RecyclerView) findViewById(R.id.fragmentforumTitle);
        title.setLayoutManager(layoutManagers);

        // 懒加载
        lazyLoad();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);

        loadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                // Retries whatever page is current, so a failed load-more is retried at the page
                // it had reached.
                initDatas(page);

            }
        });

        // 注册广播
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // Unregistered in onDestroy.
        broadcastManager.registerReceiver(broadcastReceiver, new IntentFilter("Forum"));
        myApplication = (MyApplication) getApplication();
        // The menu and the first page of posts load in parallel on background threads.
        getForumAllMenu(myApplication);
        initDatas(page);
    }

    // 获取菜单
    @Background
    void getForumAllMenu(MyApplication myApplication) {

        try {
            List<ForumMenuTypes> list = new ArrayList<>();

            // Uses the application's cached menu when it has entries; otherwise it flattens the
            // menu tree from the REST service.
            if (myApplication.getForumMenuTypes() != null && myApplication.getForumMenuTypes().size() > 0) {

                list.addAll(myApplication.getForumMenuTypes());
            } else {
                ForumAllMenu forumAllMenu = restClient.getForumMenusAll();

                for (ForumAllMenuContent mc : forumAllMenu.getContent()) {
                    for (int i = 0; i < mc.getChildren().size(); i++) {

                        // A parent with two or more children is listed once before them, while a
                        // single child stands alone. Parent P with children A and B gives P, A, B
                        // with index 0, 0, 1; P with only A gives just A; a parent with no
                        // children adds nothing.
                        if (mc.getChildren().size() > 1 && i == 0) {
                            list.add(new ForumMenuTypes(mc.getFid(), mc.getName(), mc.getPic(), mc.getFav(), mc.getPosts(), i, 1));
                        }


                        list.add(new ForumMenuTypes(mc.getChildren().get(i).getFid(), mc.getChildren().get(i).getName(), mc.getChildren().get(i).getPic(), mc.getChildren().get(i).getFav(), mc.getChildren().get(i).getPosts(), i, 1));
                    }
                }
            }
            // Reconciliation and its table writes run on this background thread; any exception is
            // only logged, and the strip keeps what lazyLoad showed.
            refreshMenu(judgeNewsMenu(list));
        } catch (Exception e) {

            Log.e("error", "e:" + e.toString());
        }

    }

    @UiThread
    void myException() {

        // Shows the failure state and stops both the refresh and load-more indicators so the list
        // can be pulled again.
        loadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

    }

    void refreshUi(List<ForumMenuTypes> menuTypeList) {

        if (menuTypeList.size() > 0 && title != null) {

            // The adapter is built once; later menus go through replace.
            if (titleAdapter == null) {
                titleAdapter = new ForumTitleAdapter(menuTypeList);
                title.setAdapter(titleAdapter);
                titleAdapter.notifyDataSetChanged();

            } else {
                titleAdapter.replace(menuTypeList);
            }
        }
    }

    // 网络请求
    @Background
    void initDatas(Integer page) {
        try {
            // Any exception anywhere in the response chain, including a null at any step, ends in
            // myException.
            myHandler(0, restClient.getForumListContent(page).getContent().getContent());
        } catch (Exception e) {
            myException();
        }

    }

    @UiThread
    void myHandler(int msg, List<ForumListContenList> list) {

        // Only page 0 clears old posts, and only when it has results; an empty page 0 shows the
        // failure state and leaves the earlier posts in place.
        if (page == 0 && list.size() > 0) {
            selectList.clear();
            loadingView.postLoadState(UniversalLoadingView.State.GONE);
        } else if (page == 0 && list.size() <= 0) {
            loadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);

        }

        // An empty page marks the end of the list; otherwise both indicators are stopped.
        if (list.size() <= 0) {
            recyclerView.setNoMore(true);
        } else {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }

        // Each post is copied into a new select item with ft set to false.
        for (ForumListContenList forumListContenList : list) {

            ForumListContenListSelect contenList1 = new ForumListContenListSelect();
            contenList1.setFt(false);
            contenList1.setAuthor(forumListContenList.getAuthor());
            contenList1.setAuthorid(forumListContenList.getAuthorid());
            contenList1.setDateline(forumListContenList.getDateline());
            contenList1.setDigest(forumListContenList.getDigest());
            contenList1.setDisplayorder(forumListContenList.getDisplayorder());
            contenList1.setFav(forumListContenList.getFav());
            contenList1.setFid(forumListContenList.getFid());
            contenList1.setFname(forumListContenList.getFname());
            contenList1.setLastpost(forumListContenList.getLastpost());
            contenList1.setReplies(forumListContenList.getReplies());
            contenList1.setStickreply(forumListContenList.getStickreply());
            contenList1.setDigest(forumListContenList.getDigest());
            contenList1.setSubject(forumListContenList.getSubject());
            contenList1.setTid(forumListContenList.getTid());
            contenList1.setViews(forumListContenList.getViews());
            selectList.add(contenList1);
        }

        // The adapter is created once with selectList; later pages change that same list and
        // notify.
        if (adapter == null) {
            adapter = new FragmentMainForumAdapter(this, selectList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initViews.
        broadcastManager.unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        againLodingft = false;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to page 0, so myHandler clears the list when results arrive.
        page = 0;
        againLodingft = false;
        heads.setVisibility(View.VISIBLE);
        initDatas(page);

    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the request; if the request fails, page keeps the new
        // value.
        page = page + 1;
        initDatas(page);
    }


    // 比较两组菜单新旧
    public List<ForumMenuTypes> judgeNewsMenu(List<ForumMenuTypes> list) {

        // Returns the menu to show and makes the table match it. With no stored menu, every
        // fetched row is inserted and the fetched list is returned. When equalList finds the lists
        // equal, the stored list is returned as it is. Otherwise stored rows whose fid is missing
        // from the fetched list are removed and deleted, and fetched rows with new fids are
        // appended and inserted, keeping stored order: stored fids 10, 20, 30 and fetched 20, 30,
        // 40 give 20, 30, 40.
        List<ForumMenuTypes> list_news = null;
        if (daoTypeList != null && daoTypeList.size() > 0) {
            boolean same = equalList(daoTypeList, list);
            if (same) {
                list_news = daoTypeList;
            } else {
                list_news = new ArrayList<>();
                list_news.addAll(daoTypeList);

                try {
                    List<Integer> list_ft = new ArrayList<>();

                    for (int ft = 0; ft < list.size(); ft++) {
                        list_ft.add(list.get(ft).getFid());
                    }

                    List<Integer> list_ft_dao = new ArrayList<>();
                    for (int dao = 0; dao < list_news.size(); dao++) {
                        list_ft_dao.add(list_news.get(dao).getFid());
                    }

                    // 按原列表下标取出要删除的菜单，避免删除后下标错位
                    for (int remove = 0; remove < list_ft_dao.size(); remove++) {

                        if (!list_ft.contains(list_ft_dao.get(remove))) {
                            // Removal from list_news is by object, so List.remove matches with
                            // ForumMenuTypes equals.
                            ForumMenuTypes removed = daoTypeList.get(remove);
                            list_news.remove(removed);
                            forumDao.delete(removed);
                        }
                    }

                    // The same fids in another order add and remove nothing, so the stored order
                    // is kept.
                    for (int add = 0; add < list.size(); add++) {

                        if (!list_ft_dao.contains(list_ft.get(add))) {
                            list_news.add(list.get(add));
                            forumDao.create(list.get(add));
                        }
                    }

                } catch (SQLException e) {
                    // A failure partway through leaves the table and list_news with the changes
                    // made so far.
                    e.printStackTrace();
                }

                if (daoTypeList == null || daoTypeList.size() < 0) {
                    lazyLoad();
                }

            }
        } else {

            try {
                // An empty table takes every fetched row; an insert failure stops the loop, but
                // the full fetched list is still returned.
                for (ForumMenuTypes menuContent : list) {
                    forumDao.create(menuContent);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

            list_news = list;
        }

        return list_news;
    }

    /**
     * An order-insensitive test: the sizes must match and list1 must contain every element of
     * list2 by equals. Duplicates are not counted, so [a, a, b] and [a, b, b] test equal.
     */
    public boolean equalList(List list1, List list2) {
        if (list1.size() != list2.size()) {
            return false;
        }
        if (!list1.containsAll(list2)) {
            return false;
        }
        return true;
    }
}
