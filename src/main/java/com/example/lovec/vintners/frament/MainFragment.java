/*
 * Shows a paged news list for one category in a pull-to-refresh XRecyclerView, with a banner
 * header, a search entry and a drop-down of sub-categories. onCreateView calls init, which wires
 * the views and calls initDatas; initData then runs the REST call in the background and hands the
 * result to refreshUILIst on the UI thread. refreshUILIst fills the shared al_newsList and
 * bannerList and calls myHandler to create or refresh the adapter. Page and mChoiceType are shared
 * state. Refresh, load-more, reload and drop-down selection all change them and then go back
 * through initDatas.
 */
package com.example.lovec.vintners.frament;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.FragmentNewsPageListAdapter;
import com.example.lovec.vintners.entity.NewsPageListAttribute;
import com.example.lovec.vintners.json.forum.NewsClassiMenu;
import com.example.lovec.vintners.json.forum.NewsClassicType;
import com.example.lovec.vintners.json.newlist.NewsPageList;
import com.example.lovec.vintners.json.newlist.NewsPageListContent;
import com.example.lovec.vintners.json.newlist.NewsPageListPage;
import com.example.lovec.vintners.json.newlist.NewsPageListPageContent;
import com.example.lovec.vintners.json.newlist.NewsPageListTop;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.ui.ActivityNewsSpecial_;
import com.example.lovec.vintners.ui.ActivitySearchNews;
import com.example.lovec.vintners.view.banner.BannerType;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;

@EFragment
public class MainFragment extends Fragment implements XRecyclerView.LoadingListener {

    /**
     * The inflated root is cached across onCreateView calls, so the same hierarchy is reused when
     * the fragment's view is recreated.
     */
    private  View view;
    ViewGroup parent;
    Context context;
    XRecyclerView recyclerView;
    /**
     * Banner entries built from the response's top items; cleared whenever a page-0 response
     * arrives.
     */
    ArrayList<BannerType> bannerList = new ArrayList<BannerType>();
    /**
     * Zero-based index of the page being requested. onLoadMore increments it, and refreshUILIst
     * steps it back when that page comes back empty or fails.
     */
    int Page = 0;
    TextView search;

    UniversalLoadingView mLoadingView;
    @FragmentArg
    public String type;
    @FragmentArg
    public String title;
    /**
     * Backing list handed to the adapter at creation; the adapter shows changes to this list once
     * notifyDataSetChanged is called.
     */
    ArrayList<NewsPageListAttribute> al_newsList = new ArrayList<NewsPageListAttribute>();
    /**
     * Stays null until the first non-empty response, and is never created when type is "shipin".
     */
    FragmentNewsPageListAdapter newsPageListAdapter = null;
    @RestService
    RestClient restClient;

    @FragmentArg
    public NewsClassicType gForumMenuTypesList;

    /**
     * Rows of the category drop-down; when insertListData has run, row 0 is the synthetic "全部"
     * entry.
     */
    List<NewsClassiMenu> subMenu = new ArrayList<>();

    /**
     * Category type sent with every request; changed by drop-down selection.
     */
    private String mChoiceType = "";
    /**
     * Index of the drop-down row drawn as selected.
     */
    private int mChoicePosition =0;
    private ListView classicListView;

    /**
     * 创建或刷新列表适配器
     */
    void myHandler(int msg) {
        // Message 1 refreshes an existing adapter and hands over to message 2 when none exists;
        // message 2 creates the adapter over al_newsList and attaches it. Banners are pushed only
        // while Page is 0, so later pages never replace the header.
        switch (msg) {
            case 1:
                if (!type.equals("shipin")) {
                    if (newsPageListAdapter == null) {

                        myHandler(2);
                    } else {
                        if (bannerList.size() > 0 && Page == 0) {//判断是否刷新当前页的其头部
                            newsPageListAdapter.setBannerList(bannerList);
                        }
                        newsPageListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 2:
                if (!type.equals("shipin")) {
                    if (newsPageListAdapter != null) {
                        if (bannerList.size() > 0 && Page == 0) {
                            newsPageListAdapter.setBannerList(bannerList);
                        }
                        newsPageListAdapter.notifyDataSetChanged();
                    } else {
                        // The adapter wraps al_newsList itself, so later additions show up through
                        // notifyDataSetChanged alone.
                        newsPageListAdapter = new FragmentNewsPageListAdapter(al_newsList, getActivity());
                        if (bannerList.size() > 0 && Page == 0) {
                            newsPageListAdapter.setBannerList(bannerList);
                        }
                        recyclerView.setAdapter(newsPageListAdapter);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragmentnewspage_news, container, false);
        }
        // A cached root may still be attached to the previous container, and adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        setContext(getActivity());
        // Each new view starts again from the first page.
        Page = 0;
        if (gForumMenuTypesList != null
                && gForumMenuTypesList.getSubMenu() != null
                && gForumMenuTypesList.getSubMenu().size() != 0) {
            // Builds the drop-down rows only when the menu argument has at least one sub-menu
            // entry.
            subMenu = insertListData();
            mChoiceType = gForumMenuTypesList.getType();
        }
        // The first request uses the type argument.
        mChoiceType = type;
        init();
        return view;

    }

    View viewInclude;
    private LinearLayout classiaLayout;

    /**
     * 添加”全部“选项栏目
     */
    private List<NewsClassiMenu> insertListData() {
        // Row 0 is a new entry titled "全部" and the sub-menu entries follow it, so drop-down
        // position n maps to sub-menu entry n-1.
        List<NewsClassiMenu> menuList = new ArrayList<NewsClassiMenu>();
        NewsClassiMenu menu = new NewsClassiMenu();
        menu.setIndex(0);
        menu.setIndex(0);
        menu.setTitle("全部");
        menuList.add(menu);
        menuList.addAll(gForumMenuTypesList.getSubMenu());
        return menuList;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private void init() {
        setContext(getActivity());
        viewInclude = view.findViewById(R.id.newpagenewsInclude);
        // Both the include area and the search text open the search activity with type "news".
        viewInclude.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivitySearchNews.class);
                intent.putExtra("type", "news");

                startActivity(intent);
            }
        });
        recyclerView = (XRecyclerView) view.findViewById(R.id.newpagenewsRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Pull-down and scroll-to-end events arrive at onRefresh and onLoadMore here.
        recyclerView.setLoadingListener(this);

        search = (TextView) view.findViewById(R.id.newpagenewsTextView);
        search.setText("搜索");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivitySearchNews.class);
                intent.putExtra("type", "news");

                startActivity(intent);
            }
        });
        mLoadingView = (UniversalLoadingView) view.findViewById(R.id.newpagenewsNewLoding);
        // Retry repeats the request for the current category and Page without resetting either.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                initDatas(mChoiceType, false);
            }
        });
        // The loading state stays up until refreshUILIst replaces it with GONE or LOADING_FALIED.
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        initDatas(mChoiceType, false);


        viewClassicLayout = (RelativeLayout) view.findViewById(R.id.classic_relativeLayout);
        viewNaviLayout = (LinearLayout) view.findViewById(R.id.classic_naviLayout);
        tv_classic_key = (TextView) view.findViewById(R.id.tv_classic_key);

        classiaLayout = (LinearLayout) view.findViewById(R.id.right_classicLayout);
        classiaLayout.setVisibility(View.GONE);
        classicListView = (ListView) view.findViewById(R.id.right_classicListView);
        // Toggles the drop-down. Each opening sets a new adapter, so the highlight follows the
        // current mChoicePosition.
        viewClassicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classiaLayout.getVisibility() == View.GONE) {
                    classiaLayout.setVisibility(View.VISIBLE);
                    viewClassicLayout.setBackgroundResource(R.color.f5f5f5);
                    classicListView
                            .setAdapter(new BaseAdapter() {

                                @Override
                                public int getCount() {
                                    return subMenu.size();
                                }

                                @Override
                                public Object getItem(int position) {
                                    return subMenu.get(position);
                                }

                                @Override
                                public long getItemId(int position) {
                                    return position;
                                }

                                @Override
                                public View getView(final int pos, View convertView,
                                                    ViewGroup parent) {

                                    // A new row is inflated on each call; convertView is not
                                    // reused.
                                    View view = LayoutInflater
                                            .from(getActivity())
                                            .inflate(R.layout.view_classic_textview,
                                                    null);
                                    final TextView tv = (TextView) view
                                            .findViewById(R.id.tv_view_classic);
                                    tv.setText(subMenu.get(pos)
                                            .getTitle());

                                    if (pos == mChoicePosition) {
                                        tv.setBackgroundResource(R.color.cc0000);
                                        tv.setTextColor(Color.WHITE);
                                    } else {
                                        tv.setTextColor(Color.GRAY);
                                        tv.setBackgroundResource(R.color.f5f5f5);
                                    }
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // getTopic is checked for null before unboxing. Topic
                                            // rows open the special-topic activity with the row's
                                            // type and title, and the selection and list stay
                                            // unchanged.
                                            if (subMenu.get(pos).getTopic() != null && subMenu.get(pos).getTopic()) {
                                                ActivityNewsSpecial_.intent(context).catId(String.valueOf(subMenu.get(pos).getType())).catName(subMenu.get(pos).getTitle()).start();
                                            } else {
                                                String munuType = "";
                                                // Row 0 is the synthetic "全部" entry, so it falls
                                                // back to the parent menu's type. Other rows use
                                                // their own type turned into a string.
                                                if (pos == 0) {
                                                    mChoiceType = gForumMenuTypesList.getType();
                                                    munuType = "全部";
                                                } else {
                                                    mChoiceType = subMenu.get(pos).getType() + "";
                                                    munuType = subMenu.get(pos).getTitle();
                                                }
                                                if (classiaLayout != null) {
                                                    classiaLayout.setVisibility(View.GONE);
                                                    viewClassicLayout.setBackgroundResource(R.color.f5f5f5);
                                                }
                                                mChoicePosition = pos;
                                                // The label is cut by dividStr to at most two
                                                // characters.
                                                tv_classic_key.setText(dividStr(munuType));
                                                viewNaviLayout.setVisibility(View.VISIBLE);
                                                // Passing true resets Page to 0, so the new
                                                // category's response replaces the list instead of
                                                // being appended.
                                                initDatas(mChoiceType, true);
                                                tv.setBackgroundResource(R.color.cc0000);
                                                tv.setTextColor(Color.WHITE);
                                            }
                                        }
                                    });
                                    return view;
                                }

                            });
                } else {
                    classiaLayout.setVisibility(View.GONE);
                    viewClassicLayout.setBackgroundColor(Color.rgb(245, 245, 245));
                }
            }
        });
    }
    LinearLayout viewNaviLayout;
    RelativeLayout viewClassicLayout;
    TextView tv_classic_key;


    private void initDatas(String choiceType, boolean flag) {
        // The flag resets paging for a category change. Refresh, load-more and reload adjust Page
        // themselves and pass false.
        if (flag) {
            Page = 0;
        }
        // On the first call from init, the drop-down views have not been looked up yet, hence the
        // null check.
        if (viewClassicLayout != null) {
            viewClassicLayout.setBackgroundColor(Color.rgb(245, 245, 245));
        }
        // Page is passed by value, so the background request uses the index current at this
        // moment.
        initData(choiceType, Page, flag);
    }

    /**
     * 请求网络接口
     */
    @Background
    void initData(String choiceType, int page, boolean flag) {
        // Any exception from the request, network errors included, reaches refreshUILIst as null,
        // which shows the failure state.
        try {
            restClient.setHeader("version", "2");
            refreshUILIst(restClient.getNewsList(choiceType, page), flag);
        } catch (Exception e) {
            e.printStackTrace();
            refreshUILIst(null, flag);
        }

    }

    /**
     * Runs on the UI thread. Example: with Page at 1, load-more sets it to 2; if page 2 comes back
     * empty, no-more is set and Page drops back to 1, so the next load-more asks for page 2 again.
     */
    @UiThread
    void refreshUILIst(NewsPageList newsPageList, boolean bool) {

        if (newsPageList != null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);

            NewsPageListContent content = newsPageList.getContent();

            ArrayList<NewsPageListTop> listTop = content.getTop();
            // Checks the Page field, not the page the request was sent with.
            if (Page == 0) {
                viewNaviLayout.setVisibility(View.VISIBLE);
                bannerList.clear();
                al_newsList.clear();
                if (!type.equals("shipin")) {
                    if (newsPageListAdapter != null) {
                        // Notifying right after clearing keeps the adapter in step with the
                        // emptied list before new items are added.
                        newsPageListAdapter.notifyDataSetChanged();
                    }
                }
            }
            for (int i = 0; i < listTop.size(); i++) {
                bannerList.add(new BannerType(listTop.get(i).getTitle(), listTop.get(i).getPic(), listTop.get(i).getType(), listTop.get(i).getId(), listTop.get(i).getContentType(), listTop.get(i).getAd(), listTop.get(i).getUrl(), listTop.get(i).getJumpUrl()));
            }
            NewsPageListPage pageListPage = content.getPage();
            ArrayList<NewsPageListPageContent> contents = pageListPage.getContent();
            // An empty page ends loading and marks the list as complete.
            if (contents.size() <= 0) {
                recyclerView.refreshComplete();
                recyclerView.setNoMore(true);
                if (Page > 0) {
                    Page--;
                }
            } else {
                if (Page == 0 && bannerList.size() > 0) {//首页第一项留给轮播图
                    // The empty item is the placeholder row the adapter uses for the banner, added
                    // only when banners exist.
                    al_newsList.add(new NewsPageListAttribute());
                }

                for (int i = 0; i < contents.size(); i++) {
                    // When articleCount is missing, the view count becomes 0 and the comment
                    // count, aid and favourites become empty strings. Both counts get "次"
                    // appended, so a view count of 12 shows as "12次".
                    al_newsList.add(new NewsPageListAttribute(contents.get(i).getId()+"",
                            contents.get(i).getTitle(), contents.get(i).getCatId()+"", contents.get(i).getCatName(), contents.get(i).getPic(),
                            (contents.get(i).getArticleCount() == null ? 0 : contents.get(i).getArticleCount().getViewnum()) + "次", (contents.get(i).getArticleCount() == null ? "" : contents.get(i).getArticleCount().getCommentnum()) + "次", contents.get(i).isImage(), contents.get(i).getAttachments(), false, (contents.get(i).getArticleCount() == null ? "" : contents.get(i).getArticleCount().getAid()) + "", contents.get(i).isVideo(), contents.get(i).getVideoUrl(),(contents.get(i).getArticleCount() == null ? "" : contents.get(i).getArticleCount().getFavtimes()) + "",contents.get(i).getTopic(),contents.get(i).getJumpUrl(),contents.get(i).getUrl(),contents.get(i).getAd()));
                }
                if (contents.size() > 0) {
                    recyclerView.refreshComplete();
                }
                if (!type.equals("shipin")) {

                    if (newsPageListAdapter == null) {
                        myHandler(2);
                    } else {
                        myHandler(1);
                    }
                }
            }
        } else {
            // A null response shows the retryable failure view, stops both spinners and undoes the
            // page step made by load-more.
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            recyclerView.refreshComplete();
            recyclerView.setNoMore(true);
            if (Page > 0) {
                Page--;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Null becomes an empty string, and strings of three or more characters are cut to their first
     * two. Shorter strings are returned unchanged, so "全部" stays as it is.
     */
    public String dividStr(String str) {
        if (str == null) {
            str = "";
        } else if (str != null && str.length() >= 3) {
            str = str.substring(0, 2);
        }
        return str;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // AdapterView does not support removeAllViews and throws, so only other root types have
        // their children cleared.
        if (!(view instanceof AdapterView)) {
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 0 makes the response clear the list and banners before refilling
        // them.
        Page = 0;
        initDatas(mChoiceType, false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and refreshUILIst steps it back on an empty or
        // failed response.
        Page++;
        initDatas(mChoiceType, false);
    }



    /**
     * fragment 显示或隐藏切换时调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {//切换时关闭加载提示框
        SVProgressHUD.dismiss(getActivity());
        super.onHiddenChanged(hidden);
    }

}
