/*
 * Collects feedback text and a contact value from two fields, posts them through the REST client
 * on a background thread, and reports back on the UI thread. submit shows the progress HUD first.
 * It then either hands a map to submitFeedback or, when a field fails the content check, dismisses
 * the HUD itself. submitFeedback authorizes with the stored access token and, on success or
 * exception, ends by calling refresh. refresh dismisses the HUD and closes the screen only when
 * the error code is 0.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.JudgmentContent;

import java.util.HashMap;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Description:     反馈Activity
 */
@EActivity(R.layout.activity_feedback)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityFeedback extends Activity {

    @ViewById(R.id.feedback_phone)
    EditText et_phone;
    @ViewById(R.id.feedback_content)
    EditText et_content;

    @RestService
    OfferRestClient restClient;

    @Pref
    Token_ token;

    @Click(R.id.activity_backIB)
    void back() {
        finish();
    }

    @Click(R.id.activity_feedbackSubmit)
    void submit() {
        // The HUD is shown before validation, so the failing branch below must dismiss it itself
        // or the spinner stays up.
        SVProgressHUD.showWithStatus(this, "提交中...");
        if (JudgmentContent.judgeEditTextContent(et_content) && JudgmentContent.judgeEditTextContent(et_phone)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("content", et_content.getText().toString().trim());
            // The contact value is sent under the "title" key; there is no separate phone key in
            // the request.
            param.put("title", et_phone.getText().toString().trim());
            submitFeedback(param);
        } else {
            Toast.makeText(this, "请输入反馈内容或联系方式。", Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(this);
        }

    }

    @Background
    void submitFeedback(HashMap<String, String> param) {
        // An absent stored token falls back to an empty bearer value, so the request is still
        // sent.
        restClient.setBearerAuth(token.accessToken().getOr(""));
        try {
            Result result = restClient.feedback(param);
            refresh(result);
        } catch (Exception e) {
            e.printStackTrace();
            // Passing null makes refresh run even when the call throws, so the HUD is always
            // dismissed.
            refresh(null);
            Log.e("error", "Exception:" + e.getMessage());
        }
    }

    @UiThread
    void refresh(Result result) {
        SVProgressHUD.dismiss(this);
        // A non-zero error code leaves the screen open with no message; only code 0 shows thanks
        // and finishes.
        if (result != null) {
            if (result.getErrCode() == 0) {
                Toast.makeText(this, "感谢您的反馈，我们会尽快处理。", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else
            Toast.makeText(this, "请输入反馈内容或联系方式。", Toast.LENGTH_SHORT).show();
    }
}
