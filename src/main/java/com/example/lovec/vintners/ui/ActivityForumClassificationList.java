/*
 * Shows one forum's paged post list with pull-to-refresh and load-more, plus a right-hand drawer
 * that lists the forum's sub-categories sorted by pinyin initial. initViews sets up the list and
 * starts two background loads: getData for the first page and getForMenu for the category menu.
 * getData picks the signed-in or anonymous REST call, and either result goes to myHandler on the
 * UI thread, which clears selectList on page 0, appends mapped rows and refreshes the adapter. The
 * shared page field drives paging: onRefresh resets it to 0 and onLoadMore increments it before
 * fetching. menuLoading is true while the menu is being fetched, and it gates myShare.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.control_library.sortlistview.CharacterParser;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.FragmentMainForumAdapter;
import com.example.lovec.vintners.adapter.IndexItemBeanAdapter;
import com.example.lovec.vintners.entity.IndexItemBean;
import com.example.lovec.vintners.json.forum.ForumList;
import com.example.lovec.vintners.json.forum.ForumListContenList;
import com.example.lovec.vintners.json.forum.ForumListContenListSelect;
import com.example.lovec.vintners.json.forum.ForumListContent;
import com.example.lovec.vintners.json.forum.ForumMenuType;
import com.example.lovec.vintners.json.forum.ForumMneu;
import com.example.lovec.vintners.method.SubmitCollection;
import com.example.lovec.vintners.myinterface.CollectionInterface;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.tool.IndexListPinyinComparator;
import com.example.lovec.vintners.view.IndexListLetterSortView;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Describe: 论坛列表
 */
@EActivity(R.layout.activityforumclassificationlist)
public class ActivityForumClassificationList extends Activity implements XRecyclerView.LoadingListener {
    /**
     * Set to this activity by initViews, then passed to SubmitCollection as its Context.
     */
    Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @ViewById(R.id.forumclassificationlist_drawer)
    DrawerLayout drawerContent;//主界面侧边栏的布局
    @ViewById(R.id.forumclassificationlist_closedrawer)
    Button closeDrawer;//关闭侧边栏
    @ViewById(R.id.forumclassificationlist_drawertitle)
    TextView drawertitle;//侧边栏的标题
    @ViewById(R.id.forumclassificationlist_drawerlist)
    ListView drawerlist;//侧边栏的列表
    @ViewById(R.id.forumclassificationlist_sortview)
    IndexListLetterSortView sortview;//自定义索引侧边栏
    /**
     * Forum id taken from the intent; used in every REST call, the search extra, the collection
     * request and direct posting.
     */
    @Extra
    String fid;
    @Extra
    String title;
    @ViewById(R.id.myNavigation3Title)
    TextView tv_title;
    @ViewById(R.id.forumclassificationlist_number)
    TextView tv_number;//显示论坛列表中有多少贴
    @ViewById(R.id.forumclassificationlistList)
    XRecyclerView recyclerView;//数据
    @ViewById(R.id.forumclassificationlistLoding)
    UniversalLoadingView loadingView;//加载布局
    @ViewById(R.id.forumclassificationlist_collection)
    ImageView iv_collection;//是否收藏
    TextView tv_post;
    FragmentMainForumAdapter adapter;
    IndexItemBeanAdapter indexAdapter;//论坛二级菜单列表
    /**
     * Rows that back FragmentMainForumAdapter. The adapter is built over this same list, so
     * clearing and appending in place followed by notifyDataSetChanged updates the view.
     */
    List<ForumListContenListSelect> selectList = new ArrayList<>();
    boolean againLodingft = true;//是否重新加载
    /**
     * Set to true at the start of getForMenu and cleared once the menu is settled or fails; while
     * true, myShare only shows a toast.
     */
    boolean menuLoading=false;//菜单是否加载
    boolean subMenu=false;
    /**
     * Stays null until getForMenu receives a non-empty menu.
     */
    List<ForumMenuType> fmTypeList;//存储所有的分类对象
    /**
     * Built and sorted in setDrawerList; indexAdapter uses this list, so drawer row positions
     * index straight into it.
     */
    List<IndexItemBean> mBeanlist;//存储创建二级菜单需要的数据
    MyApplication myApplication;
    /**
     * Taken from MyApplication; initDatas reads its "access_token" entry for the bearer header.
     */
    Map<String, String> mapToken;
    @Extra
    Boolean fb;
    /**
     * Passed to SubmitCollection; true shows the yellow icon and false the gray one.
     */
    CollectionInterface collectionInterface = new CollectionInterface() {
        @Override
        public void collection(boolean ft) {
            if (ft) iv_collection.setImageResource(R.mipmap.sc_yellow);
            else iv_collection.setImageResource(R.mipmap.collection_gray);
        }
    };//收藏的回调函数

    /**
     * Opens ActivitySearchNews scoped to this forum, with type "forum" and catid set to fid.
     */
    @Click(R.id.myNavigation3Search)
    void mySearch() {
        Intent intent = new Intent(this, ActivitySearchNews.class);
        intent.putExtra("type", "forum");
        intent.putExtra("catid", fid);
        startActivity(intent);
    }

    @Click(R.id.myNavigation3Back)
    void back() {
        finish();
    }

    /**
     * Signed-in users submit a collection of this forum under the key type "fid", and the callback
     * then updates the icon; other users get the login dialog.
     */
    @Click(R.id.forumclassificationlistCollection)
    void myCollection() {
        if (JudgeSignIn.judge(this)) {
            SubmitCollection.myCollection(context, fid, "fid", title, collectionInterface, "关注成功");
        } else {
            bombBox();
        }
    }

    @Click(R.id.forumclassificationlistShare)
    void myShare() {
        // Blocks posting until getForMenu has settled, so the drawer is never opened with a
        // half-built list.
        if (menuLoading) {
            Toast.makeText(this, "标题加载中，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            // 只有一个与当前标题同名的分类时直接发帖
            if (fmTypeList != null && fmTypeList.size() > 0
                    && (fmTypeList.size() != 1 || !fmTypeList.get(0).getName().equals(title))) {
                // The drawer opens when the menu has two or more entries, or has a single entry
                // whose name differs from title.
                drawerContent.openDrawer(Gravity.RIGHT);
            } else {
                // Reached when there is no menu (null or empty) or the only entry matches the
                // title; the post goes straight to this forum, tagged with the title.
                ActivityForumPost_.intent(this).fid(fid).tag(title).start();
            }
        }
    }

    @Click(R.id.forumclassificationlist_closedrawer)
    void closeDrawer() {
        drawerContent.closeDrawers();
    }

    /**
     * Runs once views are bound. mapToken must be read before getData, because the signed-in path
     * builds its header from it.
     */
    @AfterViews
    void initViews() {
        drawertitle.setText(title);
        tv_title.setText(title);
        setContext(this);
        myApplication = (MyApplication) getApplicationContext();
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        mapToken = myApplication.getMapToken();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);
        // The drawer stays locked closed until getForMenu unlocks it for a multi-entry menu, so a
        // swipe cannot open an empty drawer.
        drawerContent.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Starting at 0 makes myHandler treat the first response as a fresh list.
        page = 0;
        getData(page);
        getForMenu();//加载
        // Retry fetches the current page again, after a failure or after an empty first page.
        loadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                getData(page);
            }
        });
        sortview.setOnTouchingLetterChangedListener(new IndexListLetterSortView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = indexAdapter.getPositionForSection(s.charAt(0));
                // -1 means no category starts with that letter, so the list is left where it is.
                if (position != -1) {
                    drawerlist.setSelection(position);
                }
            }
        });
        drawerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly into mBeanlist; the chosen category's fid and name go
                // to ActivityForumPost_ as fid and tag.
                ActivityForumPost_.intent(ActivityForumClassificationList.this).
                        fid(mBeanlist.get(position).getFid()).
                        tag(mBeanlist.get(position).getUsername()).
                        start();
            }
        });
    }

    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;

    /**
     * Page index sent to the server; starts at 0.
     */
    int page = 0;//控制翻页的参数

    /**
     * Signed-in fetch: puts a bearer Authorization header built from the stored access token on
     * restClient, then calls getForumPostLists. Any exception becomes the loading view's LOADING
     * state via myException.
     */
    @Background
    void initDatas(Integer page) {
        restClient.setHeader("Authorization", "bearer " + mapToken.get("access_token"));
        int what = 0;
        try {
            ForumList forumList = restClient.getForumPostLists(fid, page);
            myHandler(what, forumList);
        } catch (Exception e) {
            myException();
        }
    }

    /**
     * Anonymous fetch through getForumPostList, without setting a header; failures go through
     * myException in the same way.
     */
    @Background
    void initData(Integer page) {
        int what = 0;
        try {
            ForumList forumList = restClient.getForumPostList(fid, page);
            myHandler(what, forumList);
        } catch (Exception e) {
            myException();
        }
    }

    /**
     * 获取论坛的二级菜单
     */
    @Background
    void getForMenu() {
        // A single-entry menu keeps the drawer locked and builds no list. Two or more entries are
        // handed to setDrawerList and the drawer is unlocked. A null or empty menu keeps the
        // drawer locked. An exception is logged and clears menuLoading.
        try {
            menuLoading=true;
            ForumMneu forumMneu = restClient.getFourmMenu(fid);
            if (forumMneu != null && forumMneu.getContent().size() > 0) {
                fmTypeList = forumMneu.getContent();
                if(fmTypeList.size()==1){
                    menuLoading=false;
                    drawerContent.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
                else{
                    // menuLoading stays true here; setDrawerList clears it on the UI thread once
                    // the adapter is set, so myShare waits for the finished list.
                    setDrawerList(fmTypeList);
                    drawerContent.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }
            } else {
                menuLoading=false;
                drawerContent.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        } catch (Exception e) {
            Log.e("error", "Exception:" + e.getMessage());
            menuLoading=false;
        }
    }

    /**
     * Turns each category into an IndexItemBean holding its name, its fid as a string and a sort
     * letter, then sorts the beans with IndexListPinyinComparator before building the drawer
     * adapter.
     */
    @UiThread
    void setDrawerList(List<ForumMenuType> fmTypeList) {
        mBeanlist = new ArrayList<>();
        for (int i = 0; i < fmTypeList.size(); i++) {
            IndexItemBean uBean = new IndexItemBean();
            String forumName = fmTypeList.get(i).getName();
            CharacterParser characterParser = CharacterParser.getInstance();
            String pinyin = characterParser.getSelling(forumName);
            // The sort letter is the first character of the uppercased pinyin; for example, a name
            // whose pinyin starts with "b" gets B.
            String sortString = pinyin.toUpperCase().substring(0, 1);
            uBean.setSortLetters(sortString);
            uBean.setUsername(forumName);
            uBean.setFid(fmTypeList.get(i).getFid() + "");
            mBeanlist.add(uBean);
        }
        Collections.sort(mBeanlist, new IndexListPinyinComparator() {});
        indexAdapter = new IndexItemBeanAdapter(this, mBeanlist);
        drawerlist.setAdapter(indexAdapter);
        menuLoading=false;
    }

    /**
     * On a failed fetch, puts the loading view back into LOADING, and its reload listener fetches
     * page again.
     */
    @UiThread
    void myException() {
        loadingView.postLoadState(UniversalLoadingView.State.LOADING);
    }

    /**
     * Decides between reset and append from the page field rather than from a parameter, so the
     * field must already hold the requested page when the result arrives.
     */
    @UiThread
    void myHandler(int what, ForumList forumList) {
        List<ForumListContenList> contenLists = forumList.getContent().getContent();
        // Page 0 replaces the list; later pages append to it.
        if (page == 0)
            selectList.clear();
        // A first page with rows hides the loading view; an empty first page leaves it in the
        // LOADING state.
        if (page == 0 && contenLists.size() > 0) {
            loadingView.postLoadState(UniversalLoadingView.State.GONE);
        } else if (page == 0 && contenLists.size() <= 0)
            loadingView.postLoadState(UniversalLoadingView.State.LOADING);
        // An empty page ends load-more; for example, a page that returns 0 rows calls
        // setNoMore(true). Otherwise the refresh indicator is finished.
        if (contenLists.size() <= 0)
            recyclerView.setNoMore(true);
        else
            recyclerView.refreshComplete();
        for (ForumListContenList contenList : contenLists) {
            // Each server row is copied into a selectable row that starts with ft set to false.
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
        // Shows the server's total count, for example "共42帖" for 42 posts.
        tv_number.setText("共" + forumList.getContent().getTotalElements() + "帖");
        // The adapter is created once over selectList; later pages only notify it.
        if (adapter == null) {
            adapter = new FragmentMainForumAdapter(this, selectList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        againLodingft = false;
    }

    /**
     * Resetting page to 0 makes myHandler clear selectList before the new rows are added.
     */
    @Override
    public void onRefresh() {
        page = 0;
        againLodingft = false;
        getData(page);
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the fetch, because myHandler later reads the field to decide
        // whether to clear.
        page += 1;
        getData(page);
    }

    @RestService
    RestClient restClient;

    /**
     * 弹出登录的dialog
     */
    void bombBox() {
        PromptLogin.popUpLoding(this);
    }

    /**
     * Checks sign-in state on every call, so signing in mid-session switches later pages to the
     * authorized request.
     */
    void getData(int page) {
        if (JudgeSignIn.judge(this)) initDatas(page);
        else
            initData(page);
    }
}
