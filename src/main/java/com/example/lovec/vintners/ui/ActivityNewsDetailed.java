package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.news.NewsDateilsAdapter;
import com.example.lovec.vintners.entity.NewsPageListAttribute;
import com.example.lovec.vintners.entity.news.NewsDetailsType;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.newlist.NewsComment;
import com.example.lovec.vintners.json.newlist.NewsPageListPageContent;
import com.example.lovec.vintners.json.newsdetails.NewsDateils;
import com.example.lovec.vintners.json.relevant.NewsRelevant;
import com.example.lovec.vintners.method.SubmitCollection;
import com.example.lovec.vintners.myinterface.CollectionInterface;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.JudgmentContent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One news article: the article page itself, an ad, the related articles and the first comments,
 * with a bottom bar to write a comment, jump to the comments, collect and share the article.
 * Extras: id (article id), titles (the article's title), title (the bar's title), imgs (its
 * picture, for sharing) and url (its web address, for sharing).
 */
@EActivity(R.layout.activity_news_detailed)
public class ActivityNewsDetailed extends Activity {
    @Pref
    Token_ token;
    @RestService
    RestClient restClient;

    @ViewById(R.id.XRecyclerView)
    XRecyclerView xRecyclerView;
    @ViewById(R.id.UniversalLoadingView)
    UniversalLoadingView mLoadingView;
    @ViewById(R.id.myNavigation1Collection)
    ImageButton ib_collection;
    @ViewById(R.id.myNavigation1Title)
    TextView tv_title;
    @ViewById(R.id.news_comment_more)
    TextView news_comment_more;
    @ViewById(R.id.mybottomnavigation_Number)
    TextView tv_commentNum;

    @Extra
    String id;
    @Extra
    String titles;
    @Extra
    String title;
    @Extra
    String imgs;
    @Extra
    String url;

    NewsDateilsAdapter adapter;
    ArrayList<NewsDetailsType> typeList = new ArrayList<>();
    ArrayList<NewsPageListAttribute> relevantList = new ArrayList<>();
    ArrayList<NewsComment> commentList = new ArrayList<>();
    /**
     * Whether the signed-in user has collected this article.
     */
    boolean collected = false;

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.unregisterReceiver();
        }
        super.onDestroy();
    }

    @AfterViews
    void initViews() {
        tv_title.setText(title == null ? "酒商新闻" : title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingMoreEnabled(false);
        adapter = new NewsDateilsAdapter(typeList, this);
        buildRows();
        xRecyclerView.setAdapter(adapter);
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                loadAll();
            }
        });
        loadAll();
    }

    void loadAll() {
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        if (JudgeSignIn.judge(this)) {
            initDatas(id);
        } else {
            initData(id);
        }
        getRelevant(id);
        getNewsComment(id, 0, false);
    }

    /**
     * Rebuilds the rows: the article page, the ad, the related articles under their title, then
     * the comments under theirs with "see more" below them.
     */
    void buildRows() {
        typeList.clear();
        typeList.add(new NewsDetailsType(0, id, 0));
        typeList.add(new NewsDetailsType(5, "", 0));
        if (relevantList.size() > 0) {
            typeList.add(new NewsDetailsType(1, "相关推荐", 0));
            for (int i = 0; i < relevantList.size(); i++) {
                typeList.add(new NewsDetailsType(2, "", i));
            }
        }
        typeList.add(new NewsDetailsType(1, "热门评论", 0));
        for (int i = 0; i < commentList.size(); i++) {
            typeList.add(new NewsDetailsType(3, "", i));
        }
        if (commentList.size() > 0) {
            // The "see more" row carries the article id as its position.
            typeList.add(new NewsDetailsType(4, "查看更多评论", articleId()));
        }
        adapter.clearArrayList();
        adapter.setArrayList(relevantList);
        adapter.clearNewsComments();
        adapter.setNewsComments(commentList);
        adapter.notifyDataSetChanged();
    }

    int articleId() {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Background
    void initDatas(String id) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            refreshContent(restClient.getNewsContents(id));
        } catch (Exception e) {
            e.printStackTrace();
            refreshContent(null);
        }
    }

    @Background
    void initData(String id) {
        try {
            refreshContent(restClient.getNewsContent(id));
        } catch (Exception e) {
            e.printStackTrace();
            refreshContent(null);
        }
    }

    @UiThread
    void refreshContent(NewsDateils dateils) {
        if (dateils == null || dateils.getErrCode() != 0 || dateils.getContent() == null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            return;
        }
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        NewsDateils.Article article = dateils.getContent();
        if (titles == null && article.getTitle() != null) {
            titles = article.getTitle();
        }
        if (article.getArticleCount() != null && article.getArticleCount().getCommentnum() != null) {
            tv_commentNum.setText(String.valueOf(article.getArticleCount().getCommentnum()));
        }
        setCollected(article.getFav() != null && article.getFav());
    }

    void setCollected(boolean collected) {
        this.collected = collected;
        ib_collection.setImageResource(collected ? R.mipmap.sc_yellow : R.mipmap.collection_gray);
    }

    @Background
    void getRelevant(String id) {
        try {
            relevant(restClient.getRelevant(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void relevant(NewsRelevant newsRelevant) {
        if (newsRelevant == null || newsRelevant.getErrCode() != 0 || newsRelevant.getContent() == null) {
            return;
        }
        relevantList.clear();
        for (NewsPageListPageContent c : newsRelevant.getContent()) {
            NewsPageListPageContent.ArticleCount count = c.getArticleCount();
            relevantList.add(new NewsPageListAttribute(c.getId() + "", c.getTitle(), c.getCatId() + "", c.getCatName(), c.getPic(),
                    (count == null ? 0 : count.getViewnum()) + "次", (count == null ? 0 : count.getCommentnum()) + "次",
                    c.isImage(), c.getAttachments(), false, (count == null ? c.getId() : count.getAid()) + "", c.isVideo(),
                    c.getVideoUrl(), (count == null ? "" : count.getFavtimes() + ""), c.getTopic()));
        }
        buildRows();
    }

    @Background
    void getNewsComment(String id, Integer page, Boolean ft) {
        try {
            if (JudgeSignIn.judge(this)) {
                restClient.setBearerAuth(token.accessToken().getOr(""));
                refreshComment(restClient.getCommentArticleAuth(id, page), ft);
            } else {
                refreshComment(restClient.getCommentArticle(id, page), ft);
            }
        } catch (Exception e) {
            e.printStackTrace();
            refreshComment(null, ft);
        }
    }

    /**
     * Shows the first page of comments; ft true means the list is reloaded after posting one.
     */
    @UiThread
    void refreshComment(Result<Page<NewsComment>> result, Boolean ft) {
        if (result == null || result.getErrCode() != 0 || result.getContent() == null || result.getContent().getContent() == null) {
            if (ft) {
                Toast.makeText(this, "评论刷新失败", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        commentList.clear();
        commentList.addAll(result.getContent().getContent());
        news_comment_more.setVisibility(commentList.size() > 0 ? View.VISIBLE : View.GONE);
        buildRows();
    }

    @Click(R.id.myNavigation1Back)
    void back() {
        finish();
    }

    /**
     * The comment icon scrolls to the comments.
     */
    @Click(R.id.mybottomnavigation_Numberimg)
    void comment() {
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getType() == 1 && "热门评论".equals(typeList.get(i).getTitle())) {
                // XRecyclerView puts its refresh header before the rows.
                ((LinearLayoutManager) xRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i + 1, 0);
                return;
            }
        }
    }

    @Click(R.id.news_comment_more)
    void onClickMorea() {
        ActivityNewsComment_.intent(this).id(id).start();
    }

    @Click(R.id.myNavigation1Collection)
    void clivkCollection() {
        if (!JudgeSignIn.judge(this)) {
            PromptLogin.popUpLoding(this);
            return;
        }
        if (collected) {
            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
            return;
        }
        SubmitCollection.myCollection(this, id, "aid", titles, new CollectionInterface() {
            @Override
            public void collection(boolean isAll) {
                if (isAll) {
                    setCollected(true);
                }
            }
        }, "收藏成功");
    }

    /**
     * The input bar opens a sheet to write a comment on the article (signed in only).
     */
    @Click(R.id.mybottomnavigation_Content)
    void clickContent() {
        if (!JudgeSignIn.judge(this)) {
            PromptLogin.popUpLoding(this);
            return;
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.popu_bottom_dialog, null);
        TextView close = (TextView) dialogView.findViewById(R.id.selectpicpopupwindow_Close);
        TextView send = (TextView) dialogView.findViewById(R.id.selectpicpopupwindow_Send);
        final EditText content = (EditText) dialogView.findViewById(R.id.selectpicpopupwindow_Content);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JudgmentContent.judgeEditTextContent(content)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("idtype", "aid");
                    map.put("message", content.getText().toString().trim());
                    submitComments(map);
                    dialog.dismiss();
                } else {
                    Toast.makeText(ActivityNewsDetailed.this, "请输入内容", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    @Background
    void submitComments(HashMap<String, String> map) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            refresh(restClient.submitComment(map), map.get("message"));
        } catch (Exception e) {
            e.printStackTrace();
            refresh(null, map.get("message"));
        }
    }

    @UiThread
    void refresh(Result<String> result, String message) {
        if (result == null) {
            Toast.makeText(this, "评论失败，请重试", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
        if (result.getErrCode() == 0) {
            getNewsComment(id, 0, true);
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Item"));
        }
    }

    @Click(R.id.mybottomnavigation_fx)
    void clickShare() {
        // Opened by name so the article does not depend on the share panel's compile.
        Intent intent = new Intent();
        intent.setClassName(this, "com.example.lovec.vintners.ui.ShareSelectPicPopupWindow");
        intent.putExtra("withTitle", titles);
        intent.putExtra("withTargetUrl", url);
        intent.putExtra("withContent", titles);
        intent.putExtra("image", imgs);
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(this, "暂不能分享", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a related article.
     */
    public void refreshNews(NewsPageListAttribute attributes) {
        ActivityNewsDetailed_.intent(this)
                .id(attributes.getAid())
                .titles(attributes.getTitle())
                .title(title)
                .imgs(attributes.getPic())
                .url(com.example.base_library.http.HttpUrl.NewsDetails + attributes.getId() + ".html")
                .start();
    }
}
