package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.identityseriously.AuthenticationInformation;
import com.example.lovec.vintners.json.uploadImg.UpLoadImg;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.core.io.FileSystemResource;

import java.io.File;

/**
 * Merchant verification for the wholesale market. status (from GET /api/sd/auth): 0 = under review,
 * 2 = rejected, 3 = not yet applied; 1 never reaches here (the market opens instead). Under review
 * only the state is shown; otherwise the form is filled (company, contact, phone with SMS code, ID
 * card and business licence photos) and posted to /api/sd/auth.
 */
@EActivity(R.layout.activity_quotation_system_authentication)
public class ActivityQuotationSystemAuthentication extends AppCompatActivity {
    static final int PICK_ID_CARD = 1;
    static final int PICK_LICENSE = 2;

    @Extra
    int status = 3;

    @Pref
    Token_ token;
    @RestService
    OfferRestClient restClient;

    @ViewById(R.id.auth_status)
    TextView tvStatus;
    @ViewById(R.id.auth_form)
    LinearLayout form;
    @ViewById(R.id.auth_company)
    EditText etCompany;
    @ViewById(R.id.auth_name)
    EditText etName;
    @ViewById(R.id.auth_phone)
    EditText etPhone;
    @ViewById(R.id.auth_code)
    EditText etCode;
    @ViewById(R.id.auth_get_code)
    Button btGetCode;
    @ViewById(R.id.auth_id_card)
    ImageView ivIdCard;
    @ViewById(R.id.auth_license)
    ImageView ivLicense;

    String idCardUrl;
    String licenseUrl;

    @AfterViews
    void initViews() {
        switch (status) {
            case 0:
                tvStatus.setText("您的认证资料正在审核中，请耐心等待。");
                form.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText("您的认证未通过，请修改资料后重新提交。");
                form.setVisibility(View.VISIBLE);
                break;
            default:
                tvStatus.setText("进入报价交易需先完成商家认证。");
                form.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Click(R.id.back)
    void back() {
        finish();
    }

    @Click(R.id.auth_get_code)
    void getCode() {
        String phone = etPhone.getText().toString().trim();
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        btGetCode.setEnabled(false);
        requestCode(phone);
    }

    @Background
    void requestCode(String phone) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            Result<String> result = restClient.getAuthenticationCode(phone);
            codeResult(result != null && result.getErrCode() == 0 ? "验证码已发送" : (result == null ? "获取验证码失败" : result.getMsg()));
        } catch (Exception e) {
            Log.e("Authentication", "Exception:" + e.getMessage());
            codeResult("获取验证码失败");
        }
    }

    @UiThread
    void codeResult(String msg) {
        btGetCode.setEnabled(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Click(R.id.auth_id_card)
    void pickIdCard() {
        pick(PICK_ID_CARD);
    }

    @Click(R.id.auth_license)
    void pickLicense() {
        pick(PICK_LICENSE);
    }

    void pick(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    @OnActivityResult(PICK_ID_CARD)
    void onIdCard(int resultCode, Intent data) {
        picked(resultCode, data, "idcard", ivIdCard);
    }

    @OnActivityResult(PICK_LICENSE)
    void onLicense(int resultCode, Intent data) {
        picked(resultCode, data, "license", ivLicense);
    }

    void picked(int resultCode, Intent data, String type, ImageView view) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = pathOf(data.getData());
        if (path == null) {
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
            return;
        }
        view.setImageURI(data.getData());
        upload(path, type);
    }

    String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Background
    void upload(String path, String type) {
        try {
            restClient.setHeader("Authorization", "bearer " + token.accessToken().getOr(""));
            UpLoadImg img = restClient.uploadIDCardBusinessLicense(new FileSystemResource(new File(path)), type);
            uploaded(type, img != null && img.getErrCode() == 0 ? img.getContent() : null);
        } catch (Exception e) {
            Log.e("Authentication", "Exception:" + e.getMessage());
            uploaded(type, null);
        }
    }

    @UiThread
    void uploaded(String type, String url) {
        if (url == null) {
            Toast.makeText(this, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        if (type.equals("idcard")) {
            idCardUrl = url;
        } else {
            licenseUrl = url;
        }
    }

    @Click(R.id.auth_submit)
    void submit() {
        AuthenticationInformation info = new AuthenticationInformation();
        info.setCompanyName(etCompany.getText().toString().trim());
        info.setName(etName.getText().toString().trim());
        info.setPhone(etPhone.getText().toString().trim());
        info.setCaptcha(etCode.getText().toString().trim());
        info.setIdCard(idCardUrl);
        info.setBusinessLicense(licenseUrl);
        if (TextUtils.isEmpty(info.getCompanyName()) || TextUtils.isEmpty(info.getName())
                || TextUtils.isEmpty(info.getPhone()) || TextUtils.isEmpty(info.getCaptcha())) {
            Toast.makeText(this, "请填写完整的认证资料", Toast.LENGTH_SHORT).show();
            return;
        }
        if (idCardUrl == null || licenseUrl == null) {
            Toast.makeText(this, "请上传身份证与营业执照", Toast.LENGTH_SHORT).show();
            return;
        }
        submitInformation(info);
    }

    @Background
    void submitInformation(AuthenticationInformation info) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            submitted(restClient.uploadAuthenticationData(info));
        } catch (Exception e) {
            Log.e("Authentication", "Exception:" + e.getMessage());
            submitted(null);
        }
    }

    @UiThread
    void submitted(AuthenticationResult result) {
        if (result == null || result.getErrCode() != 0) {
            Toast.makeText(this, result == null ? "提交失败，请重试" : result.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        GetAuthenticationResult.getInstance().setAuthenticationResult(result);
        status = 0;
        Toast.makeText(this, "资料已提交，请等待审核", Toast.LENGTH_SHORT).show();
        initViews();
    }
}
