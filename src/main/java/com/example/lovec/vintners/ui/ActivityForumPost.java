package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.control_library.MyNavigation;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.JudgmentContent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.util.LinkedMultiValueMap;

/**
 * Starts a new thread in a forum section (extra fid) under a sub-category (extra tag, shown at
 * the top): subject and message are both required. Signed in only.
 */
@EActivity(R.layout.activity_forum_post)
public class ActivityForumPost extends Activity {
    @Extra
    String fid;
    @Extra
    String tag;

    @Pref
    Token_ token;
    @RestService
    RestClient restClient;

    @ViewById(R.id.forum_post_title)
    MyNavigation title;
    @ViewById(R.id.forum_post_tag)
    TextView tv_tag;
    @ViewById(R.id.forum_post_subject)
    EditText et_subject;
    @ViewById(R.id.forum_post_message)
    EditText et_message;

    boolean sending = false;

    @AfterViews
    void initViews() {
        title.setTitle("发帖");
        tv_tag.setText(tag == null ? "" : tag);
    }

    @Click(R.id.forum_post_send)
    void send() {
        if (!JudgeSignIn.judge(this)) {
            PromptLogin.popUpLoding(this);
            return;
        }
        if (!JudgmentContent.judgeEditTextContent(et_subject)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!JudgmentContent.judgeEditTextContent(et_message)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sending) {
            return;
        }
        sending = true;
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("fid", fid);
        form.add("subject", et_subject.getText().toString().trim());
        form.add("message", et_message.getText().toString().trim());
        if (tag != null) {
            form.add("tag", tag);
        }
        submit(form);
    }

    @Background
    void submit(LinkedMultiValueMap<String, Object> form) {
        try {
            restClient.setHeader("Authorization", "Bearer " + token.accessToken().getOr(""));
            restClient.setHeader("Content-Type", "multipart/form-data");
            submitted(restClient.submitPosts(form));
        } catch (Exception e) {
            e.printStackTrace();
            submitted(null);
        }
    }

    @UiThread
    void submitted(Result result) {
        sending = false;
        if (result == null) {
            Toast.makeText(this, "发帖失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
        if (result.getErrCode() == 0) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
