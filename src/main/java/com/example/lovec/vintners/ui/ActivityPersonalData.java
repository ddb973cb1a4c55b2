package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.http.HttpUrl;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.cloudlibrary.MyApplication;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.myinterface.Token_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.core.io.FileSystemResource;

/**
 * 个人资料: the signed-in user's name, phone and avatar. Tapping the avatar picks a picture from the
 * gallery and uploads it (RestClient.upHeadObject); the real name is sent with RestClient.detail.
 */
@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity(R.layout.activitypersonaldata)
public class ActivityPersonalData extends Activity {

    static final int PICK_HEAD = 1;

    @ViewById(R.id.personaldata_headImg)
    RoundImageView iv_head;
    @ViewById(R.id.personaldata_userName)
    TextView tv_userName;
    @ViewById(R.id.personaldata_phone)
    TextView tv_phone;
    @ViewById(R.id.personaldata_realName)
    EditText et_realName;

    @RestService
    RestClient restClient;

    @Pref
    Token_ token;

    UserInformationContent user;

    @AfterViews
    void initViews() {
        user = UserInformation.getInstance().getUserInformationContent();
        if (user == null) {
            finish();
            return;
        }
        tv_userName.setText(user.getUsername());
        tv_phone.setText(user.getMember() == null || user.getMember().getPhone() == null ? "" : user.getMember().getPhone());
        showHead();
    }

    void showHead() {
        MyApplication.setGetNoCache(this, HttpUrl.ForumDetailedHead + user.getUid(), iv_head, R.mipmap.morenhead);
    }

    @Click(R.id.personaldata_back)
    void back() {
        finish();
    }

    @Click(R.id.personaldata_headImg)
    void pickHead() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_HEAD);
    }

    @OnActivityResult(PICK_HEAD)
    void onHeadPicked(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        SVProgressHUD.showWithStatus(this, "上传中...");
        uploadHead(data.getData());
    }

    @Click(R.id.personaldata_submit)
    void submit() {
        String realName = et_realName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("realname", realName);
        SVProgressHUD.showWithStatus(this, "提交中...");
        sendDetail(map);
    }

    /** Copies the picked picture to a file of the cache and uploads it as the avatar. */
    @Background
    void uploadHead(Uri picture) {
        try {
            File file = new File(getCacheDir(), "head.png");
            InputStream in = getContentResolver().openInputStream(picture);
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            restClient.setHeader("Authorization", "bearer " + token.accessToken().getOr(""));
            done(restClient.upHeadObject(new FileSystemResource(file)), "头像修改成功");
        } catch (Exception e) {
            Log.e("error", "Exception:" + e.getMessage());
            done(null, null);
        }
    }

    @Background
    void sendDetail(HashMap<String, String> map) {
        try {
            restClient.setHeader("Authorization", "bearer " + token.accessToken().getOr(""));
            done(restClient.detail(map), "资料修改成功");
        } catch (Exception e) {
            Log.e("error", "Exception:" + e.getMessage());
            done(null, null);
        }
    }

    @UiThread
    void done(Result result, String success) {
        SVProgressHUD.dismiss(this);
        if (result != null && result.getErrCode() == 0) {
            Toast.makeText(this, success, Toast.LENGTH_SHORT).show();
            showHead();
        } else {
            Toast.makeText(this, result != null && result.getMsg() != null ? result.getMsg() : "提交失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
