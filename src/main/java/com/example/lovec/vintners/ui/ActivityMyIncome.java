package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.example.base_library.AppConfig;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.ForumCircleUser;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.FxRestClient;
import com.example.lovec.vintners.myinterface.Token_;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * 我的收入: what the user earns by inviting friends. Shows how many users registered with the
 * user's referral code (FxRestClient.getRecommendCircle) and opens the referral code screen.
 */
@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity(R.layout.activitymyincome)
public class ActivityMyIncome extends Activity {

    @ViewById(R.id.myincome_referred)
    TextView tv_referred;

    @RestService
    FxRestClient fxRestClient;

    @Pref
    Token_ token;

    @AfterViews
    void initViews() {
        fxRestClient.setBearerAuth(token.accessToken().getOr(""));
        loadReferred();
    }

    @Click(R.id.myincome_back)
    void back() {
        finish();
    }

    @Click(R.id.myincome_recommendationCode)
    void openRecommendationCode() {
        AppConfig.getStartActivityIntent(this, AppConfig.ActivityRecommendationCode);
    }

    @Background
    void loadReferred() {
        try {
            Result<Map<String, List<ForumCircleUser>>> result = fxRestClient.getRecommendCircle();
            int total = 0;
            if (result != null && result.getErrCode() == 0 && result.getContent() != null) {
                for (List<ForumCircleUser> users : result.getContent().values()) {
                    total += users.size();
                }
            }
            showReferred(total);
        } catch (Exception e) {
            Log.e("error", "Exception:" + e.getMessage());
        }
    }

    @UiThread
    void showReferred(int total) {
        tv_referred.setText("已推荐 " + total + " 人");
    }
}
