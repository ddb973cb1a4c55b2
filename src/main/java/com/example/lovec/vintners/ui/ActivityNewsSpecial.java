/*
 * Shows one news category as a special page: a collapsing header with a banner image, title, visit
 * count, description and a horizontal row of experts, above a pull-to-refresh, load-more list of
 * articles. initViews sets up both lists and the app bar listener, then asks for page 0. onRefresh
 * and onLoadMore set the shared Page counter and call getSpecial, which fetches in the background
 * and hands the result to refreshSpecial on the UI thread, or null on any exception.
 * refreshSpecial reads Page to decide whether to rebuild the header and replace the list or to
 * append to it, and steps Page back when a later page fails or comes back empty.
 */
package com.example.lovec.vintners.ui;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.control_library.MyToolbar;
import com.example.data_library.tool.DoubleUtils;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.FragmentNewsPageListAdapter;
import com.example.lovec.vintners.adapter.news.NewsSpecialExpertAdapter;
import com.example.lovec.vintners.entity.NewsPageListAttribute;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.newlist.NewsPageListPageContent;
import com.example.lovec.vintners.json.newlist.SpecialList;
import com.example.lovec.vintners.myinterface.MyOnOffsetChangedListener;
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

@EActivity(R.layout.activity_news_special)
public class ActivityNewsSpecial extends AppCompatActivity implements XRecyclerView.LoadingListener {
    @ViewById(R.id.toolbar)
    MyToolbar mToolbar;
    @Pref
    Token_ token;
    /**
     * Intent extras: catId is sent as the category id of every request, and catName becomes both
     * the toolbar title and the header title.
     */
    @Extra
    String catId, catName;
    @ViewById(R.id.textview)
    TextView textview;
    @ViewById(R.id.special_Img)
    ImageView special_Img;
    @ViewById(R.id.special_title)
    TextView special_title;
    @ViewById(R.id.special_num)
    TextView special_num;
    @ViewById(R.id.special_content)
    TextView special_content;
    @ViewById(R.id.special_expert)
    RecyclerView special_expert;
    @ViewById(R.id.xRecyclerView)
    XRecyclerView recyclerView;
    @ViewById(R.id.app_bar)
    AppBarLayout barLayout;
    @ViewById(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @RestService
    RestClient restClient;
    /**
     * Index of the page most recently asked for, with 0 meaning a refresh. refreshSpecial reads
     * this field when the response arrives rather than the page argument that was passed to
     * getSpecial.
     */
    Integer Page = 0;
    /**
     * Backing data for newsPageListAdapter: a page 0 result replaces its contents and later pages
     * append to it.
     */
    ArrayList<NewsPageListAttribute> al_newsList = new ArrayList<>();
    /**
     * Created on the first non-empty result, so the article list has no adapter until some data
     * arrives.
     */
    FragmentNewsPageListAdapter newsPageListAdapter = null;
    NewsSpecialExpertAdapter specialExpertAdapter;

    @AfterViews
    void initViews() {
        //初始化XRecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // This activity itself receives the pull-to-refresh and load-more callbacks.
        recyclerView.setLoadingListener(this);

        //初始化名师适配器
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(this);
        linearLayoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        special_expert.setLayoutManager(linearLayoutManagers);
        // refreshSpecial has the same guard, so both paths work on one adapter instance.
        if (specialExpertAdapter == null) {
            specialExpertAdapter = new NewsSpecialExpertAdapter();
        }
        special_expert.setAdapter(specialExpertAdapter);
        // The first request is page 0, so refreshSpecial also fills the header from it.
        getSpecial(catId, Page);
        mToolbar.setTv_title(catName, new MyToolbar.Back() {
            @Override
            public void back() {
                finish();
            }
        });
        textview.setVisibility(View.VISIBLE);
        barLayout.addOnOffsetChangedListener(new MyOnOffsetChangedListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully collapsed state shows the toolbar title and sets a light grey
                // scrim (245, 245, 245). The expanded state shows textview, and any state in
                // between hides the title again.
                if (state == State.EXPANDED) {
                    //展开状态
                    textview.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolbarLayout.setContentScrimColor(Color.rgb(245, 245, 245));
                    mToolbar.displayTitle();
                } else {
                    //中间状态
                    mToolbar.hideTitle();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes refreshSpecial rebuild the header and clear the list instead of
        // appending.
        Page = 0;
        getSpecial(catId, Page);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request. refreshSpecial steps it back when the returned page is
        // empty or the request fails.
        Page++;
        getSpecial(catId, Page);
    }

    /**
     * Runs off the UI thread because the REST call blocks, and always ends in exactly one
     * refreshSpecial call.
     */
    @Background
    void getSpecial(String Id, Integer page) {
        try {
            refreshSpecial(restClient.getSpecial(Id, page));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, network or parsing, becomes a null result, so the indicator still
            // stops and Page is still rolled back.
            refreshSpecial(null);
        }
    }

    @UiThread
    void refreshSpecial(Result<SpecialList> result) {
        // This runs before the error check, so the indicator stops even when the request failed or
        // returned a nonzero error code. A failed load-more steps Page back, so the next one asks
        // for the same page again.
        if (Page == 0) recyclerView.refreshComplete();
        else recyclerView.loadMoreComplete();
        // A nonzero error code is handled like a failed request. On page 0 the header and list
        // already on screen stay as they are.
        if (result == null || result.getErrCode() != 0) {
            if (Page > 0) Page--;
            return;
        }
        //刷新头部
        if (Page == 0) {
            // The banner is as wide as the screen and a third as high. For example, a
            // 1080-pixel-wide display gives a 1080 x 360 image.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            ViewGroup.LayoutParams lp = special_Img.getLayoutParams();
            lp.width = dm.widthPixels;
            lp.height = dm.widthPixels / 3;
            special_Img.setMaxWidth(dm.widthPixels);
            special_Img.setMaxHeight(dm.widthPixels * 3);
            special_Img.setMinimumHeight(dm.widthPixels / 3);
            special_Img.setLayoutParams(lp);
            // A page without a category keeps the header image and description as they are.
            if (result.getContent().getCategory() != null) {
                MyApplication.setGlide(this, result.getContent().getCategory().getUrl(), special_Img);
                special_content.setText(result.getContent().getCategory().getDescription());
            }
            special_title.setText(catName);
            // A missing category or count shows 0. Counts of 10000 or more are shown in units of
            // 10000 (万); for example, 25300 becomes 2.53 before DoubleUtils.doubleTrans1Two
            // formats it. Smaller counts are shown as they are.
            if (result.getContent().getCategory() != null && result.getContent().getCategory().getViewSum() != null) {
                if (result.getContent().getCategory().getViewSum() >= 10000) {
                    // The cast comes before the division so the fraction survives: integer
                    // division would turn 25300 into 2.
                    Double number = (double) result.getContent().getCategory().getViewSum() / 10000;
                    special_num.setText(DoubleUtils.doubleTrans1Two(number) + " 万人访问");
                } else {
                    special_num.setText(result.getContent().getCategory().getViewSum() + " 人访问");
                }
            } else {
                special_num.setText("0 人访问");
            }
            if (specialExpertAdapter == null) {
                specialExpertAdapter = new NewsSpecialExpertAdapter();
            }
            if (result.getContent().getCategory() != null) {
                // The expert row is replaced only when a category is present; otherwise the
                // previous experts stay.
                specialExpertAdapter.setChildenArrayList(result.getContent().getCategory().getChilden());
            }
        }
        //刷新内容
        if (result.getContent().getPage() == null || result.getContent().getPage().getContent() == null ||
                result.getContent().getPage().getContent().size() <= 0) {
            // An empty refresh leaves the old list in place. An empty load-more undoes its
            // increment and puts XRecyclerView into its no-more state.
            if (Page == 0) {
                recyclerView.refreshComplete();
            } else if (Page > 0) {
                Page--;
                recyclerView.setNoMore(true);
            }
            return;
        }
        if (Page == 0) {
            // Clearing happens only after the new page is known to be non-empty, so a failed or
            // empty refresh does not blank the list.
            al_newsList.clear();
        }
        ArrayList<NewsPageListPageContent> contents = result.getContent().getPage().getContent();
        for (int i = 0; i < contents.size(); i++) {
            // Each item is mapped to the list's display model: numeric ids become strings, and
            // view and comment counts get the 次 suffix. Every item needs a non-null
            // getArticleCount().
            al_newsList.add(new NewsPageListAttribute("" + contents.get(i).getId(), contents.get(i).getTitle(), "" + contents.get(i).getCatId(),
                    contents.get(i).getCatName(), contents.get(i).getPic(), contents.get(i).getArticleCount().getViewnum() + "次", contents
                    .get(i).getArticleCount().getCommentnum() + "次", contents.get(i).isImage(), contents.get(i).getAttachments(), false,
                    contents.get(i).getArticleCount().getAid() + "", contents.get(i).isVideo(), contents.get(i).getVideoUrl(),
                    contents.get(i).getArticleCount().getFavtimes() + "", false));
        }
        // The first non-empty result attaches the adapter over al_newsList. Later results change
        // that list in place and only notify.
        if (newsPageListAdapter == null) {
            newsPageListAdapter = new FragmentNewsPageListAdapter(al_newsList, this);
            recyclerView.setAdapter(newsPageListAdapter);
        } else {
            newsPageListAdapter.notifyDataSetChanged();
        }
    }
}
