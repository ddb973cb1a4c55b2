/*
 * Shows the forum's sections as swipeable tabs, with a ViewPager and a TabLayout. Once the views
 * are bound, initView shows the loading state and fetches the section list on a background thread.
 * The result goes to refreshList on the UI thread, which reconciles it with the sections stored in
 * a local ORMLite table (judgeNewsMenu) and then binds the pager and tabs. A failed or empty fetch
 * switches the loading view to its failed state, and its reload button repeats the fetch.
 * myOnActivityResult rebuilds the tabs from the stored table alone, without a network call.
 */
package com.example.lovec.vintners.frament;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.PageFroumFragmentAdapter;
import com.example.lovec.vintners.json.forum.ForumMenuType;
import com.example.lovec.vintners.json.forum.ForumMneu;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.example.lovec.vintners.ui.ActivityForumSort_;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.ormlite.annotations.OrmLiteDao;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * 酒商论坛 主要页面
 */
@EFragment(R.layout.fragmentforummain)
public class FragmentForumMain extends Fragment{



    /**
     * The four view fields are assigned by view binding before initView runs, and the subclass
     * sets them back to null in onDestroyView.
     */
    @ViewById(R.id.vpforumList)
    ViewPager viewPager;               //页面
    @ViewById(R.id.tab_forum_title)
    TabLayout tabLayout;               //tab滑动
    @ViewById(R.id.fragmentforummainLoding)
    UniversalLoadingView mLoadingView; //加载中的试图
    @ViewById(R.id.fragmentforummainAdd)
    ImageButton ib_add;                //添加分类


    @RestService
    RestClient restClient;

    /**
     * Stays null until the first initViewPager; myOnActivityResult sets it back to null to force a
     * new adapter to be built.
     */
    private PageFroumFragmentAdapter adapter = null;  //论坛适配器

    /**
     * Holds the local copy of the section list; judgeNewsMenu keeps it in step with the server's
     * list.
     */
    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<ForumMenuType,Integer> forumDao;

    @AfterViews
    void initView(){
        // The reload button reruns the same fetch, so a retry goes down the same path as the first
        // load.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                getMenuList();
            }
        });
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        getMenuList();
    }

    //获取版块
    @Background
    void getMenuList(){
        // Any exception during the request or while reading the menu, including a null menu, ends
        // in the failed state. refreshList only queues work to the UI thread, so errors while
        // building the tabs are not caught here.
        try {
            ForumMneu menu = restClient.getFourmMenu();
            refreshList(menu.getContent());
        }catch (Exception e){
            myException();
        }

    }

    @UiThread
    void myException(){
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
    }
    @UiThread
    void refreshList(List<ForumMenuType> list){
        // The pager shows the reconciled list returned by judgeNewsMenu, which can differ from the
        // server list.
        initViewPager(judgeNewsMenu(list));
    }

    /**
     * 加载 ViewPager
     * @param contents        分类ID的list
     */
    private void initViewPager(List<ForumMenuType> contents) {
        // An empty list shows the failed state even when the request itself succeeded, so the user
        // gets the reload button.
        if(contents.size()>0) {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }else {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }
        // The adapter is built once, from the first non-empty list. Later refreshes only notify the
        // existing adapter.
        if(adapter == null || adapter.getCount() == 0) {
            adapter = new PageFroumFragmentAdapter(getChildFragmentManager(), contents);
            viewPager.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
        // Runs on every refresh so the tab titles follow the adapter's current pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 添加分类
     */
    @Click(R.id.fragmentforummainAdd)
    void addMenu(){
        ActivityForumSort_.intent(getActivity()).type("forum").start();
    }

    public void myOnActivityResult(){
        try {
            // Reads the stored rows, which carry the order chosen on the sort screen.
            List<ForumMenuType> list = forumDao.queryForAll();
            adapter = null; // a new adapter holds the new order
            refreshList(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     *  判断分类版块 是否增加 或 是减少了
     */
    public List<ForumMenuType> judgeNewsMenu(List<ForumMenuType> contents){
        // Stays null if the query fails, which sends control to the else branch below as if the
        // table were empty.
        List<ForumMenuType> menuContents = null;
        try {
           menuContents = forumDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // When the table has rows that differ from the server list, stored rows are removed only
        // if the table holds more entries than the server list; new server entries are never added
        // here. For example, stored fids [1,2,3] and server [1,3] remove 2 and return [1,3] in
        // stored order. Stored [1,2] and server [1,2,5] return [1,2] unchanged.
        if(menuContents!=null && menuContents.size()>0){
            if(!equalList(menuContents,contents)){
                try{
                    if (menuContents.size()>contents.size()) {
                        boolean menuft = true;
                        Iterator<ForumMenuType> iterator = menuContents.iterator();
                        while (iterator.hasNext()) {
                            ForumMenuType menuContent = iterator.next();
                            // If contents is empty, this loop never runs, menuft keeps its earlier
                            // value, and no row is deleted.
                            for (int i = 0; i < contents.size(); i++) {
                                if (menuContent.getFid() == contents.get(i).getFid()) {
                                    menuft = true;
                                    break;
                                }
                                menuft = false;
                            }
                            if (!menuft) {
                                // Removing through the iterator keeps the returned list in step
                                // with the table row deleted next.
                                iterator.remove();
                                forumDao.delete(menuContent);
                            }

                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        }else{
            // An empty or unreadable table stores every server entry, and the server list itself
            // is returned.
            try {
                for (ForumMenuType menuContent : contents) {
                    forumDao.create(menuContent);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            menuContents = contents;
        }
        return menuContents;
    }

    /**
     * Ignores order and relies on the elements' equals. [a,b] against [b,a] is equal, and so is
     * [a,b] against [a,a], because the sizes match and list1 contains every element of list2.
     */
    public boolean equalList(List list1, List list2) {

        if (list1.size() != list2.size())
            return false;
        else {
            return list1.containsAll(list2);
        }
    }

    /**
     * Only delegates; the subclass releases the database helper before calling this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
