package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.control_library.MyNavigation;
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.ForumDetailedAdapter;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.forumdetailed.ForumDetailed;
import com.example.lovec.vintners.json.forumdetailed.ForumDetailedContents;
import com.example.lovec.vintners.method.SubmitCollection;
import com.example.lovec.vintners.method.WhetherCollection;
import com.example.lovec.vintners.myinterface.CollectionInterface;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.myinterface.WhetherCollectionInterface;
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
 * One forum thread (extras tid, fname = its subject, replies, views): the first post and the
 * replies page by page. Signed in, the user can reply to the thread or to a reply, like them, and
 * collect the thread.
 */
@EActivity(R.layout.activity_forum_detailed)
public class ActivityForumDetailed extends Activity implements XRecyclerView.LoadingListener {
    @Extra
    String fname;
    @Extra
    String replies;
    @Extra
    String tid;
    @Extra
    String views;

    @Pref
    Token_ token;
    @RestService
    RestClient restClient;

    @ViewById(R.id.forum_detailed_title)
    MyNavigation title;
    @ViewById(R.id.forum_detailed_list)
    XRecyclerView recyclerView;
    @ViewById(R.id.forum_detailed_loading)
    UniversalLoadingView loadingView;
    @ViewById(R.id.forum_detailed_collection)
    ImageButton ib_collection;

    ForumDetailedAdapter adapter;
    ArrayList<ForumDetailedContents> posts = new ArrayList<>();
    int page = 0;
    boolean collected = false;

    @AfterViews
    void initViews() {
        title.setTitle("帖子详情");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(this);
        adapter = new ForumDetailedAdapter(this, posts, views, replies, fname,
                new ForumDetailedAdapter.MyClickAReplyFirst() {
                    @Override
                    public void onItemClick(View myViewHolder, int position) {
                        showReplyDialog(null);
                    }
                }, new ForumDetailedAdapter.MyClickALikeFirst() {
                    @Override
                    public void onItemClick(View myViewHolder, int position) {
                        like(position);
                    }
                }, new ForumDetailedAdapter.MyClickAReply() {
                    @Override
                    public void onItemClick(View myViewHolder, int position) {
                        showReplyDialog(posts.get(position));
                    }
                }, new ForumDetailedAdapter.MyClickALike() {
                    @Override
                    public void onItemClick(View myViewHolder, int position) {
                        like(position);
                    }
                });
        recyclerView.setAdapter(adapter);
        loadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                getData(page);
            }
        });
        loadingView.postLoadState(UniversalLoadingView.State.LOADING);
        getData(page);
        WhetherCollection.topicDetails(this, JudgeSignIn.judge(this) ? token.accessToken().getOr("") : "", tid,
                new WhetherCollectionInterface() {
                    @Override
                    public void topicDetailsInterface(Boolean fav) {
                        setCollected(fav != null && fav);
                    }
                });
    }

    @Background
    void getData(int page) {
        try {
            ForumDetailed detailed;
            if (JudgeSignIn.judge(this)) {
                restClient.setBearerAuth(token.accessToken().getOr(""));
                detailed = restClient.getForumDetailedSignIn(tid, page);
            } else {
                detailed = restClient.getForumDetailed(tid, page);
            }
            refreshList(detailed, page);
        } catch (Exception e) {
            e.printStackTrace();
            refreshList(null, page);
        }
    }

    @UiThread
    void refreshList(ForumDetailed detailed, int page) {
        if (detailed == null || detailed.getErrCode() != 0 || detailed.getContent() == null
                || detailed.getContent().getContent() == null) {
            if (page == 0) {
                loadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
                recyclerView.refreshComplete();
            } else {
                this.page--;
                recyclerView.setNoMore(true);
            }
            return;
        }
        loadingView.postLoadState(UniversalLoadingView.State.GONE);
        ArrayList<ForumDetailedContents> contents = detailed.getContent().getContent();
        if (page == 0) {
            posts.clear();
            posts.addAll(contents);
            adapter.notifyDataSetChanged();
            recyclerView.refreshComplete();
        } else if (contents.size() > 0) {
            adapter.myNotifyItemRangeInserted(contents);
            recyclerView.loadMoreComplete();
        } else {
            this.page--;
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        getData(page);
    }

    void setCollected(boolean collected) {
        this.collected = collected;
        ib_collection.setImageResource(collected ? R.mipmap.sc_yellow : R.mipmap.collection_gray);
    }

    @Click(R.id.forum_detailed_collection)
    void collection() {
        if (!JudgeSignIn.judge(this)) {
            PromptLogin.popUpLoding(this);
            return;
        }
        if (collected) {
            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
            return;
        }
        SubmitCollection.myCollection(this, tid, "tid", fname, new CollectionInterface() {
            @Override
            public void collection(boolean isAll) {
                if (isAll) {
                    setCollected(true);
                }
            }
        }, "收藏成功");
    }

    @Click(R.id.forum_detailed_reply)
    void replyThread() {
        showReplyDialog(null);
    }

    /**
     * Opens the reply sheet: to the thread when post is null, otherwise to that reply.
     */
    void showReplyDialog(final ForumDetailedContents post) {
        if (!JudgeSignIn.judge(this)) {
            PromptLogin.popUpLoding(this);
            return;
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.popu_bottom_dialog, null);
        TextView close = (TextView) dialogView.findViewById(R.id.selectpicpopupwindow_Close);
        TextView send = (TextView) dialogView.findViewById(R.id.selectpicpopupwindow_Send);
        final EditText content = (EditText) dialogView.findViewById(R.id.selectpicpopupwindow_Content);
        if (post != null) {
            content.setHint("回复 " + post.getAuthor());
        }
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
                    map.put("tid", tid);
                    if (post != null && post.getPid() != null) {
                        map.put("pid", String.valueOf(post.getPid()));
                    }
                    if (!posts.isEmpty() && posts.get(0).getThread() != null && posts.get(0).getThread().getFid() != null) {
                        map.put("fid", String.valueOf(posts.get(0).getThread().getFid()));
                    }
                    map.put("message", content.getText().toString().trim());
                    submitReply(map);
                    dialog.dismiss();
                } else {
                    Toast.makeText(ActivityForumDetailed.this, "请输入内容", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    @Background
    void submitReply(HashMap<String, String> map) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            replyResult(restClient.submitReply(map));
        } catch (Exception e) {
            e.printStackTrace();
            replyResult(null);
        }
    }

    @UiThread
    void replyResult(Result<String> result) {
        if (result == null) {
            Toast.makeText(this, "回复失败，请重试", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
        if (result.getErrCode() == 0) {
            page = 0;
            getData(page);
        }
    }

    void like(int position) {
        if (!JudgeSignIn.judge(this)) {
            PromptLogin.popUpLoding(this);
            return;
        }
        if (position < 0 || position >= posts.size()) {
            return;
        }
        if (posts.get(position).getAgree()) {
            Toast.makeText(this, "请勿重复点赞", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", tid);
        if (posts.get(position).getPid() != null) {
            map.put("pid", String.valueOf(posts.get(position).getPid()));
        }
        submitLike(map, position);
    }

    @Background
    void submitLike(HashMap<String, String> map, int position) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            likeResult(restClient.clickALike(map), position);
        } catch (Exception e) {
            e.printStackTrace();
            likeResult(null, position);
        }
    }

    @UiThread
    void likeResult(Result<String> result, int position) {
        if (result == null) {
            Toast.makeText(this, "服务器没有反应，请稍后再试.", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
        if (result.getErrCode() == 0 && position < posts.size()) {
            ForumDetailedContents post = posts.get(position);
            post.setAgree(true);
            if (post.getHotreplyNumber() == null) {
                post.setHotreplyNumber(new ForumDetailedContents.HotreplyNumber());
            }
            post.getHotreplyNumber().setSupport(post.getHotreplyNumber().getSupport() + 1);
            adapter.notifyDataSetChanged();
        }
    }
}
