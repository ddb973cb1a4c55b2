/*
 * Hosts the news section as tabs in a ViewPager, one tab per menu category fetched from the
 * server. initView registers a local broadcast receiver and starts getData, which fetches the menu
 * on a background thread. getMenuClassicList then keeps at most 15 entries, and refreshList
 * returns to the UI thread. There judgeNewsMenu reconciles the fetched entries with the menus
 * stored through the ORMLite DAO, and initViewPager shows the result, creating the adapter once
 * and updating its titles afterwards. newsPageList and adapter are shared across these steps and
 * across reloads, and the receiver is unregistered in onDestroy.
 */
package com.example.lovec.vintners.frament;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.PageFragmentAdapter;
import com.example.lovec.vintners.json.forum.NewClassicTypeList;
import com.example.lovec.vintners.json.menu.MenuContents;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.example.lovec.vintners.ui.ActivityNewsSort_;
import com.example.lovec.vintners.ui.ScanQRCodeActivity_;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.ormlite.annotations.OrmLiteDao;
import org.androidannotations.rest.spring.annotations.RestService;

@EFragment(R.layout.fragmentnewsmain)
public class FragmentNewsMain extends Fragment {
    public static final int REQUEST_CODE = 111;//扫一扫二维码请求码

    /**
     * Null until the first pager build; the reload listener sets it back to null so the next
     * result builds a fresh adapter.
     */
    private PageFragmentAdapter adapter = null;

    @ViewById(R.id.vpNewsList) ViewPager viewPager;
    @ViewById(R.id.tab_FindFragment_title) TabLayout tabLayout;//title
    @Pref Token_ token;
    @ViewById(R.id.fragmentnewsmainLoding) UniversalLoadingView mLoadingView;//加载动画
    @ViewById(R.id.fragmentnewsmainAdd) ImageButton ib_add;//菜单添加按钮
    @RestService RestClient restClient;//请求接口
    @OrmLiteDao(helper = DatabaseHelper.class) Dao<MenuContents,Integer> menuContentDao;//操作菜单数据库接口
    /**
     * Set in initView and used again in onDestroy to unregister the same receiver.
     */
    LocalBroadcastManager broadcastManager;

    NewClassicTypeList newsPageList = null;//菜单列表,保存所有菜单的基本信息

    @AfterViews
    void initView(){
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Any local broadcast with the action newsSort triggers a fresh menu fetch through the
        // receiver below.
        broadcastManager.registerReceiver(broadcastReceiver,new IntentFilter("newsSort"));//注册广播
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                adapter = null;
                mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
                getData();
            }
        });
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        getData();
    }

    /**
     *  定义广播接收器
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-fetches the menu; the reconciliation in judgeNewsMenu then decides which tabs are
            // shown.
            getData();
        }
    };

    @Background
    void getData(){
        try {
            NewClassicTypeList newClassicTypeList = restClient.getMenuLists();
            getMenuClassicList(newClassicTypeList);
        } catch (Exception e) {
            e.printStackTrace();
            myException();
        }
    }

    /**
     * 将菜单列表转换为菜单项（最多15个）
     */
    @Background
    void getMenuClassicList(NewClassicTypeList newClassicTypeList){
        try {
            // Stored before conversion because initViewPager skips the pager while newsPageList is
            // null.
            newsPageList = newClassicTypeList;
            List<MenuContents> menus = new ArrayList<MenuContents>();
            int coun ;
            // Caps the entries at 15: 20 fetched items give coun 15, and 9 give 9.
            if(newClassicTypeList.getContent().size() > 15){
                coun = 15;
            }else{
                coun = newClassicTypeList.getContent().size();
            }
            for (int i = 0;i<coun;i++){
                // Each menu keeps the server's title and type, uses its position i as the order
                // value, and gets 0 as the last argument.
                menus.add(new MenuContents(newClassicTypeList.getContent().get(i).getTitle(),newClassicTypeList.getContent().get(i).getType(),i,0));
            }


            refreshList(menus);
        } catch (Exception e) {
            e.printStackTrace();
            myException();
        }
    }

    @UiThread
    void myException(){
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
    }

    @UiThread
    void refreshList(List<MenuContents> menus){
        initViewPager(judgeNewsMenu(menus));
    }

    /**
     * 初始化view
     */
    private void initViewPager(List<MenuContents> listData){
        // An empty list shows the failed state, even though the pager is still updated below.
        if(mLoadingView != null) {
            if(listData.size() > 0){
                mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
            }else{
                mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            }
        }
        if(newsPageList != null){
            if (adapter == null) {
                adapter = new PageFragmentAdapter(getChildFragmentManager(), listData, newsPageList);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
            }else{
                // Reuses the existing adapter, replaces its titles and re-links the tab strip so
                // the tabs match the new list.
                adapter.setTabTitle(listData);
                tabLayout.setupWithViewPager(viewPager);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Click(R.id.fragmentnewsmainAdd)
    void addMenu(){
        // Opens the sort screen for the news menu.
        ActivityNewsSort_.intent(getActivity()).type("news").start();
    }

    /**
     * 从数据库重新读取菜单并刷新页面
     */
    public void myOnActivityResult(){
        try {
            List<MenuContents> menusNew = menuContentDao.queryForAll();
            initViewPager(menusNew);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断新闻菜单状态，是否需要刷新
     */
    public List<MenuContents> judgeNewsMenu(List<MenuContents> listData){
        List<MenuContents> menus = null;
        try {
            menus = menuContentDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if(menus == null || menus.size() <= 0){
            try {
                for (MenuContents menuContents:listData) {
                    menuContentDao.create(menuContents);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }else if(equalList(menus,listData)){
            return menus;
        }else{
            boolean menuft = true;
            try {
                // Stale entries are removed only when the store holds more menus than the server
                // sent. With stored titles A, B, C and fetched A, C, B is deleted from the
                // database and A, C is returned. Any other mismatch returns the stored list
                // unchanged.
                if(menus.size() > listData.size()){
                    List<MenuContents> menuDf = new ArrayList<MenuContents>(menus);
                    // Iterates the original list and removes from the copy menuDf, so removal does
                    // not disturb the loop. With an empty fetched list the inner loop never runs,
                    // menuft stays true and nothing is deleted.
                    for  (MenuContents userBean:menus)
                    {
                        for (int i = 0;i<listData.size();i++){
                            // Titles are compared, so a stored menu survives if any fetched entry
                            // has the same title.
                            if(userBean.getTitle().equals(listData.get(i).getTitle())){
                                menuft = true;
                                break;
                            }else{
                                menuft = false;
                            }
                        }

                        if(!menuft){
                            menuDf.remove(userBean);
                            menuContentDao.delete(userBean);
                        }

                    }

                    return menuDf;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return menus;
        }

        return listData;
    }

    /**
     * 比较两个集合中的数据是否完全相同
     * @param list1
     * @param list2
     * @return
     */
    public boolean equalList(List list1, List list2){
        //首先判断集合大小是否相等，不等直接返回false
        if(list1.size() != list2.size()) return false;
        //大小相等时，用containsAll()判断
        else return list1.containsAll(list2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView.
        broadcastManager.unregisterReceiver(broadcastReceiver);
    }

    /**
     * 扫一扫二维码
     */
    @Click(R.id.scanQRcode)
    void clickScanQRCode(){
        // Only signed-in users may open the scanner; status 0 is passed, and the result returns
        // under REQUEST_CODE.
        if(JudgeSignIn.judge(getActivity())) {
            ScanQRCodeActivity_.intent(getActivity()).status(0).startForResult(REQUEST_CODE);
        }else{
            PromptLogin.popUpLoding(getActivity());
        }
    }
}
