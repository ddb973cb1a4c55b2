/*
 * Renders one news comment with its author avatar, name, time, like count and nested replies, and
 * lets a signed-in user like it or reply to it. The layout and fields are bound by
 * AndroidAnnotations. The NewsCommentItem_ subclass runs onClickLikes and submitComments off the
 * main thread, and runs refreshLikes and refresh on it. A like tap goes from the listener set in
 * initData to onClickLikes, which makes a REST call with the stored bearer token, then to
 * refreshLikes, which raises the shown count and notifies the caller. A reply tap goes through
 * showDialog, submitComments and refresh, which appends the new reply to the nested list. Taps
 * from users who are not signed in open the login prompt instead.
 */
package com.example.lovec.vintners.entity.news;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.http.HttpUrl;
import com.example.base_library.userInfo.UserInformation;
import com.example.control_library.Iamgshape.widget.CircleImageView;
import com.example.control_library.SetListViewHeight;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.news.NewsUserCommentBaseAdapter;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.newlist.NewsComment;
import com.example.lovec.vintners.json.newsdetails.NewsLikes;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.JudgmentContent;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EViewGroup(R.layout.news_comment_itme)
public class NewsCommentItem extends LinearLayout {
    /**
     * Preferences holder whose access token is set as bearer auth before each REST call.
     */
    @Pref
    Token_ token;
    @ViewById(R.id.user_img)
    CircleImageView user_img;
    @ViewById(R.id.tv_userName)
    TextView tv_userName;
    @ViewById(R.id.tv_recovery_time)
    TextView tv_recovery_time;
    @ViewById(R.id.like)
    View like;
    @ViewById(R.id.tv_like_num)
    TextView tv_like_num;
    @ViewById(R.id.like_img)
    ImageView like_img;
    @ViewById(R.id.tv_comment)
    TextView tv_comment;
    @ViewById(R.id.comment_list)
    ListView listView;
    public NewsCommentItem(Context context) {
        super(context);
    }
    /**
     * Adapter for the nested reply list. It is given arrayList in initData and notified again
     * after a reply is added.
     */
    @Bean
    NewsUserCommentBaseAdapter adapter;
    /**
     * Replaced in initData by the comment's own replies list; refresh appends new local replies to
     * it.
     */
    ArrayList<NewsComment> arrayList=new ArrayList<>();
    MyApplication myApplication;
    @RestService
    RestClient restClient;
    /**
     * Callback fired after a like succeeds, carrying the position and typePosition that were given
     * to initData.
     */
    public interface OnClickLikes {
        abstract void onClick(int position, int typePosition);
    }

    /**
     * Callback type passed along through showDialog, submitComments and refresh, together with the
     * row position and typePosition.
     */
    public interface OnClickComment {
        abstract void onClick(int position, int typePosition, NewsComment newsComment);
    }

    ;

    public void initData(final NewsComment comment, final int typePosition,final int position, final OnClickLikes onClickLikes, final OnClickComment onClickComment) {
        // A missing support count is shown as 0. refreshLikes later parses this text as an
        // integer, so it must stay numeric.
        if (comment.getSupport()==null){
            tv_like_num.setText("0");
        }else {
            tv_like_num.setText(""+comment.getSupport());
        }
        // A null mySupport is treated as not liked.
        if (comment.getMySupport()!=null&&comment.getMySupport()){
            like_img.setImageResource(R.drawable.praise_small_yellow);
        }
        // The avatar url is the forum head-image base with the commenter's uid appended.
        MyApplication.setGlide(getContext(), HttpUrl.ForumDetailedHead + comment.getUid(), user_img);
        like_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JudgeSignIn.judge(getContext())) {
                    // Without a comment id the like cannot be sent, so the user is asked to
                    // refresh instead.
                    if (comment.getCid()!=null) {
                        onClickLikes("" + comment.getCid(), position, typePosition, onClickLikes);
                    }else {
                        Toast.makeText(getContext(), "请刷新后重试.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    PromptLogin.popUpLoding(getContext());
                }
            }

        });
        tv_userName.setText(comment.getUsername());

        // The dateline is in seconds, matching what refresh stores. Multiplying by 1000 gives
        // milliseconds for formatting; for example, 1500000000 becomes 1500000000000.
        tv_recovery_time.setText(DateUtils.formatDate(comment.getDateline() * 1000, "yyyy-MM-dd HH:mm:ss"));
        tv_comment.setText(comment.getMessage());
        tv_comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JudgeSignIn.judge(getContext())) {
                    // The username text before the first space is compared with the signed-in
                    // user's name. On a match the user is tapping their own comment, and no reply
                    // box opens.
                    String[] temp=comment.getUsername().split(" ");
                    if (temp.length>0&&temp[0].equals(UserInformation.getInstance().getUserInformationContent().getUsername())) {
                    }else {
                        showDialog("" + comment.getCid(), onClickComment, position, typePosition);
                    }
                } else {
                    PromptLogin.popUpLoding(getContext());
                }
            }
        });
       // Points arrayList at this comment's replies so later appends in refresh land in the list
       // being shown.
       arrayList = comment.getComments();
        adapter.setArrayList(arrayList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Sets the ListView height from its children so every reply row is laid out at full
        // height.
        SetListViewHeight.setListViewHeightBasedOnChildren(listView);
        myApplication = (MyApplication) getContext().getApplicationContext();
    }

    @Background
    void onClickLikes(String aid, int position, int typePosition, OnClickLikes onClickLikes) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            refreshLikes(restClient.newsCommentLikes(aid), position, typePosition, onClickLikes);
        } catch (Exception e) {
            e.printStackTrace();
            refreshLikes(null, 0, typePosition, onClickLikes);
        }
    }

    @UiThread
    void refreshLikes(Result<NewsLikes> result, int position, int typePosition, OnClickLikes onClickLikes) {
        if (result != null) {
            if (result.getErrCode() == 0 && result.getMsg().equals("OK")) {
                like_img.setImageResource(R.drawable.praise_small_yellow);
                int support = Integer.valueOf(tv_like_num.getText().toString()) + 1;
                tv_like_num.setText("" + support);
                onClickLikes.onClick(position, typePosition);
            } else {
                Toast.makeText(getContext().getApplicationContext(), "请勿重复点赞", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getContext().getApplicationContext(), "服务器没有反应，请稍后再试.", Toast.LENGTH_LONG).show();
        }

    }

    //显示底部评论输入对话框的方法
    public void showDialog(final String cid, final OnClickComment onClickComment, final int position, final int typePosition) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.popu_bottom_dialog, null);
        TextView close = (TextView) dialogView.findViewById(R.id.selectpicpopupwindow_Close);
        TextView send = (TextView) dialogView.findViewById(R.id.selectpicpopupwindow_Send);
        final EditText content = (EditText) dialogView.findViewById(R.id.selectpicpopupwindow_Content);
        // Requesting focus lets the user type as soon as the sheet is shown.
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
        content.requestFocus();
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when JudgmentContent accepts the box is the reply sent, with id, idtype
                // "cid" and the trimmed message. The sheet closes without waiting for the server's
                // answer.
                if (JudgmentContent.judgeEditTextContent(content)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", cid);
                    map.put("idtype", "cid");
                    map.put("message", content.getText().toString().trim());
                    submitComments(map, onClickComment, position, typePosition);
                    dialog.dismiss();
                } else {
                    Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_LONG).show();
                }
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();


    }

    @Background
    void submitComments(HashMap<String, String> map, OnClickComment onClickComment, int position, int typePosition) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            refresh(restClient.submitComment(map),map.get("message"), onClickComment, position, typePosition);
        } catch (Exception e) {
            e.printStackTrace();
            refresh(null,map.get("message"), onClickComment, position, typePosition);
        }
    }

    @UiThread
    void refresh(Result<String> result,String message, OnClickComment onClickComment, int position, int typePosition) {
        // Only a non-null result with errCode 0 counts as success here.
        if (result!=null && result.getErrCode() == 0){
            Toast.makeText(getContext(), result.getMsg(), Toast.LENGTH_LONG).show();
            // Builds the new reply locally from the sent text, the current time in seconds, zero
            // likes and the signed-in user's name. It is then appended so it shows without
            // reloading the comment.
            NewsComment newsUserComment=new NewsComment();
            newsUserComment.setSupport(0);
            newsUserComment.setDateline(System.currentTimeMillis() / 1000);
            newsUserComment.setMessage(message);
            newsUserComment.setMySupport(false);
            newsUserComment.setUsername(UserInformation.getInstance().getUserInformationContent().getUsername());
            arrayList.add(newsUserComment);
            adapter.notifyDataSetChanged();
        }else {
            Toast.makeText(getContext(), "评论失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

}
