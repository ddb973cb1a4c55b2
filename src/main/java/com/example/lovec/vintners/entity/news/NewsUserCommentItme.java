package com.example.lovec.vintners.entity.news;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.userInfo.UserInformation;
import com.example.data_library.JudgeSignIn;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.newlist.NewsComment;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.JudgmentContent;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;

import java.util.HashMap;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * The type News user comment itme.
 */
@EViewGroup(R.layout.news_user_comment_itme)
public class NewsUserCommentItme extends LinearLayout {
    /**
     * The Tv userName.
     */
    @ViewById(R.id.tv_userName)
    TextView tv_userName;
    /**
     * The Tv tv_comment.
     */
    @ViewById(R.id.tv_comment)
    TextView tv_tv_comment;
    /**
     * The Tv recovery time.
     */
    @ViewById(R.id.tv_recovery_time)
    TextView tv_recovery_time;
    /**
     * The Tv like num.
     */
    @ViewById(R.id.tv_like_num)
    TextView tv_like_num;
    /**
     * The Iv like.
     */
    @ViewById(R.id.like_img)
    ImageView like_img;
    /**
     * The Rest client.
     */
    @RestService
    RestClient restClient;
    /**
     * The Token.
     */
    @Pref
    Token_ token;
    /**
     * The My application.
     */
    MyApplication myApplication;

    /**
     * Instantiates a new News user comment itme.
     *
     * @param context the context
     */
    public NewsUserCommentItme(Context context) {
        // The views, token and rest client are filled in by the generated NewsUserCommentItme_.
        // Create instances through its build() so they are set before initData runs.
        super(context);

    }

    /**
     * Init data.
     *
     * @param newsUserComment the news user comment
     * @param position        the position
     * @param typePosition    the type position
     * @param onClickLikes    the on click likes
     */
    public void initData(final NewsComment newsUserComment, final int position, final int typePosition, final OnClickLikes onClickLikes) {
        // Assumes the application context is a MyApplication. The cast throws otherwise.
        myApplication = (MyApplication) getContext().getApplicationContext();
        tv_userName.setText(newsUserComment.getUsername());
        // Dateline is in seconds. Multiplying by the long 1000L keeps the value from overflowing
        // int, e.g. 1500000000 s becomes 1500000000000 ms.
        tv_recovery_time.setText(DateUtils.formatDate(newsUserComment.getDateline() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        tv_tv_comment.setText(newsUserComment.getMessage());

        tv_tv_comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JudgeSignIn.judge(getContext())) {
                    // Reply usernames have the form "A 回复 B" (see showDialog), so the first
                    // space-separated token is the author.
                    String[] temp = newsUserComment.getUsername().split(" ");
                    // No reply dialog for the user's own comments
                    if (temp.length <= 0 || !temp[0].equals(UserInformation.getInstance().getUserInformationContent().getUsername())) {
                        showDialog(newsUserComment.getCid() + "", onClickLikes, position, typePosition, newsUserComment.getUsername());
                    }

                }
            }
        });
    }

    /**
     * Show dialog.
     *
     * @param cid          the cid
     * @param onClickLikes the on click likes
     * @param position     the position
     * @param typePosition the type position
     * @param username     the username
     */
    public void showDialog(String cid, OnClickLikes onClickLikes, int position, int typePosition, String username) {
        // Each tap builds a new dialog. Nothing is reused between taps.
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.popu_bottom_dialog, null);
        TextView close = (TextView) sheetView.findViewById(R.id.selectpicpopupwindow_Close);
        TextView send = (TextView) sheetView.findViewById(R.id.selectpicpopupwindow_Send);
        final EditText content = (EditText) sheetView.findViewById(R.id.selectpicpopupwindow_Content);
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
        // Focus goes to the input so it is active as soon as the sheet opens.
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
                // Empty input is rejected with a toast, and the dialog stays open.
                if (JudgmentContent.judgeEditTextContent(content)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", cid);
                    map.put("idtype", "cid");
                    // Records both sides as "<me> 回复 <target>". The click handler relies on the
                    // first token being the author.
                    map.put("username", UserInformation.getInstance().getUserInformationContent().getUsername() + " 回复 " + username);
                    map.put("message", content.getText().toString().trim());
                    submitComments(map, onClickLikes, position, typePosition);
                    // The dialog closes at once. The request runs in the background and its
                    // outcome arrives through refresh.
                    dialog.dismiss();
                } else {
                    Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_LONG).show();
                }

            }
        });
        dialog.setContentView(sheetView);
        dialog.show();
    }

    /**
     * Submit comments.
     *
     * @param map          the map
     * @param onClickLikes the on click likes
     * @param position     the position
     * @param typePosition the type position
     */
    @Background
    void submitComments(HashMap<String, String> map, OnClickLikes onClickLikes, int position, int typePosition) {
        try {
            // Falls back to an empty string when no access token is stored.
            restClient.setBearerAuth(token.accessToken().getOr(""));

            Result<String> result = restClient.submitComment(map);
            // Runs on a background thread through the generated subclass. refresh is posted back
            // to the UI thread.
            refresh(result, onClickLikes, position, typePosition, map);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is passed on as a null result, so the UI shows the retry message.
            refresh(null, onClickLikes, position, typePosition, map);
        }

    }

    /**
     * Refresh.
     *
     * @param result       the result
     * @param onClickLikes the on click likes
     * @param position     the position
     * @param typePosition the type position
     * @param map          the map
     */
    @UiThread
    void refresh(Result<String> result, NewsUserCommentItme.OnClickLikes onClickLikes, int position, int typePosition, HashMap<String, String> map) {
        // Only a result with errCode 0 counts as posted, and its message is shown as returned.
        if (result != null && result.getErrCode() == 0) {
            Toast.makeText(getContext(), result.getMsg(), Toast.LENGTH_LONG).show();
            // A local comment is built from the sent map so the list can show it without
            // reloading. It has no likes yet.
            NewsComment newsUserComment = new NewsComment();
            newsUserComment.setUsername(map.get("username"));
            newsUserComment.setMySupport(false);
            newsUserComment.setSupport(0);
            newsUserComment.setMessage(map.get("message"));
            // Seconds, matching the dateline unit that initData multiplies by 1000.
            newsUserComment.setDateline(System.currentTimeMillis() / 1000);
            // position and typePosition are passed back unchanged from initData so the listener
            // can place the new comment.
            onClickLikes.onClick(position, typePosition, newsUserComment);
        } else {
            Toast.makeText(getContext(), "评论失败，请重试", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The interface On click likes.
     */
    public interface OnClickLikes {
        /**
         * On click.
         *
         * @param position     the position
         * @param typePosition the type position
         * @param newComment   the new comment
         */
        void onClick(int position, int typePosition, NewsComment newComment);
    }
}
