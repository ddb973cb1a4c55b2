/*
 * Backs a list of news comments in which each row shows the author, a time converted from seconds
 * and the message. When the user is signed in, tapping the message of someone else's comment opens
 * a bottom-sheet reply box. Sending builds a request map and posts it off the main thread in
 * submitComments. refresh then runs on the UI thread, appends a local copy of the reply and
 * broadcasts an "Item" intent. The context field is captured in getView and reused by showDialog
 * and refresh, so a row must have been drawn before a reply can be sent.
 */
package com.example.lovec.vintners.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean
public class NewsUserCommentBaseAdapter extends BaseAdapter{

    /**
     * Backs every row. setArrayList swaps in the caller's list itself, so replies appended in
     * refresh land in that same list.
     */
    ArrayList<NewsComment> arrayList = new ArrayList<>();
    /**
     * Set from the parent view on each getView. The dialog, toasts and broadcast all depend on it.
     */
    Context context;
    MyApplication myApplication;
    @Pref
    Token_ token;
    @RestService
    RestClient restClient;

    public ArrayList<NewsComment> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<NewsComment> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, but getItem and getView index the list directly.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public NewsComment getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // This must be set before showDialog or refresh run, because both use this context.
        context = parent.getContext();
        Itme itemView;

        // A freshly inflated row looks up its child views once and keeps them in the tag. A
        // recycled row reads them back from the tag.
        if (convertView == null) {

            itemView = new Itme();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_user_comment_itme, parent, false);
            itemView.like_img = (ImageView) convertView.findViewById(R.id.like_img);
            itemView.tv_userName = (TextView) convertView.findViewById(R.id.tv_userName);
            itemView.tv_recovery_time = (TextView) convertView.findViewById(R.id.tv_recovery_time);
            itemView.tv_like_num = (TextView) convertView.findViewById(R.id.tv_like_num);
            itemView.tv_tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);

            //作为参数，保存到convertView中
            convertView.setTag(itemView);

        } else {
            //作为常用的convertView，获取viewHolder
            itemView = (Itme) convertView.getTag();
        }

        myApplication = (MyApplication) parent.getContext().getApplicationContext();

        itemView.tv_userName.setText(arrayList.get(position).getUsername());
        // getDateline is in seconds, and multiplying by 1000L gives milliseconds as a long. For
        // example, 1500000000 becomes 1500000000000.
        itemView.tv_recovery_time.setText(DateUtils.formatDate(arrayList.get(position).getDateline() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        itemView.tv_tv_comment.setText(arrayList.get(position).getMessage());

        // A new listener is attached on every bind, and it captures the position this row has at
        // bind time.
        itemView.tv_tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JudgeSignIn.judge(parent.getContext())) {
                    // Names are split on spaces, and the first token is compared with the
                    // signed-in user's name. Replies are stored as "A 回复 B", so "alice 回复 bob"
                    // yields "alice". Tapping the user's own comment does nothing.
                    String[] temp = arrayList.get(position).getUsername().split(" ");
                    if (temp.length > 0 && temp[0].equals(UserInformation.getInstance().getUserInformationContent().getUsername())) {

                    } else {
                        // The cid is turned into a string by concatenation.
                        showDialog(arrayList.get(position).getCid() + "", position, arrayList.get(position).getUsername());
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Builds and shows a bottom sheet with a text box, a close button and a send button. The focus
     * request puts the cursor in the box at once.
     */
    public void showDialog(final String cid, final int position, final String username) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_bottom_dialog, null);
        final TextView close = (TextView) contentView.findViewById(R.id.selectpicpopupwindow_Close);
        TextView send = (TextView) contentView.findViewById(R.id.selectpicpopupwindow_Send);
        final EditText content = (EditText) contentView.findViewById(R.id.selectpicpopupwindow_Content);
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
        content.requestFocus();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast and leaves the dialog open.
                if (JudgmentContent.judgeEditTextContent(content)) {
                    final HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", cid);
                    hashMap.put("idtype", "cid");
                    // A reply to a reply targets the first token of the name. Replying to "bob 回复
                    // carol" sends "me 回复 bob", while a single-token name is used whole.
                    String[] usuerName = username.split(" ");
                    if (usuerName.length > 1)
                        hashMap.put("username", UserInformation.getInstance().getUserInformationContent().getUsername() + " 回复 " + usuerName[0]);
                    else
                        hashMap.put("username", UserInformation.getInstance().getUserInformationContent().getUsername() + " 回复 " + username);
                    hashMap.put("message", content.getText().toString().trim());

                    // This returns at once because the work runs in the background, so the dialog
                    // closes before the server answers.
                    submitComments(hashMap, position);

                    dialog.dismiss();

                } else {
                    Toast.makeText(context, "请输入内容", Toast.LENGTH_LONG).show();
                }
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Sends the reply with the stored access token, or an empty string if there is none. Any
     * exception is printed and passed on to refresh as a null result.
     */
    @Background
    void submitComments(HashMap<String, String> hashMap, int position) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            Result<String> stringResult = restClient.submitComment(hashMap);
            // refresh treats any non-null result as success and shows its message whatever it
            // says.
            refresh(stringResult, position, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
            refresh(null, position, hashMap);
        }
    }

    @UiThread
    void refresh(Result<String> stringResult, int position, HashMap<String, String> hashMap) {

        if (stringResult != null) {
            Toast.makeText(context, stringResult.getMsg(), Toast.LENGTH_LONG).show();
            // The new row is built from the request map rather than the server reply. It gets no
            // cid and zero likes.
            NewsComment newsUserComment = new NewsComment();
            newsUserComment.setUsername(hashMap.get("username"));
            newsUserComment.setMySupport(false);
            newsUserComment.setSupport(0);
            newsUserComment.setMessage(hashMap.get("message"));
            // Stored in seconds to match the times-1000 conversion in getView.
            newsUserComment.setDateline(System.currentTimeMillis() / 1000);
            arrayList.add(newsUserComment);
            notifyDataSetChanged();
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            // Local receivers listening for the "Item" action are told that a comment was added.
            localBroadcastManager.sendBroadcast(new Intent("Item"));
        } else {
            Toast.makeText(context, "评论失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Holds a row's child views so findViewById runs only when a row is inflated.
     */
    static class Itme {
        ImageView like_img;
        TextView tv_userName;
        TextView tv_recovery_time;
        TextView tv_like_num;
        TextView tv_tv_comment;
    }
}
