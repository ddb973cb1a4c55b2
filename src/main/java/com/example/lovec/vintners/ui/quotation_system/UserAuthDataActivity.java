package com.example.lovec.vintners.ui.quotation_system;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * My market verification data (from "我的" in the market): the verified company and the review
 * state, read again from GET /api/sd/auth. A rejected merchant can resubmit from here.
 */
@EActivity(R.layout.activity_user_auth_data)
public class UserAuthDataActivity extends AppCompatActivity {
    @Pref
    Token_ token;
    @RestService
    OfferRestClient restClient;

    @ViewById(R.id.auth_data_company)
    TextView tvCompany;
    @ViewById(R.id.auth_data_status)
    TextView tvStatus;
    @ViewById(R.id.auth_data_resubmit)
    Button btResubmit;

    int status = 3;

    @AfterViews
    void initViews() {
        show(GetAuthenticationResult.getInstance().getAuthenticationResult());
        load();
    }

    @Background
    void load() {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            AuthenticationResult result = restClient.uploadAuthenticationData();
            if (result != null && result.getErrCode() == 0) {
                GetAuthenticationResult.getInstance().setAuthenticationResult(result);
            }
            show(result);
        } catch (Exception e) {
            Log.e("UserAuthData", "Exception:" + e.getMessage());
        }
    }

    @UiThread
    void show(AuthenticationResult result) {
        if (result == null || result.getContent() == null) {
            tvStatus.setText("未认证");
            status = 3;
            btResubmit.setVisibility(View.VISIBLE);
            return;
        }
        tvCompany.setText(result.getContent().getCompanyName());
        status = result.getContent().getStatus() == null ? 3 : result.getContent().getStatus();
        switch (status) {
            case 1:
                tvStatus.setText("已认证");
                break;
            case 0:
                tvStatus.setText("等待认证");
                break;
            case 2:
                tvStatus.setText("认证未通过");
                break;
            default:
                tvStatus.setText("未认证");
                break;
        }
        btResubmit.setVisibility(status == 2 || status == 3 ? View.VISIBLE : View.GONE);
    }

    @Click(R.id.auth_data_resubmit)
    void resubmit() {
        ActivityQuotationSystemAuthentication_.intent(this).status(status).start();
    }

    @Click(R.id.back)
    void back() {
        finish();
    }
}
