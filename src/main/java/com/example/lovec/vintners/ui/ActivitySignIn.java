package com.example.lovec.vintners.ui;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.AppConfig;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.service.ServiceSignIn;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * 登录: sends the user name and password to ServiceSignIn (password grant, then /me) and shows
 * its result. Register and forgot-password start from here; an account without a phone is sent
 * on to bind one.
 */
@EActivity(R.layout.activitysignin)
@WindowFeature({Window.FEATURE_NO_TITLE})
public class ActivitySignIn extends AppCompatActivity {

    static final int REGISTER = 0x201;

    @ViewById(R.id.myNavigationTitle)
    TextView tv_title;
    @ViewById(R.id.signin_userName)
    EditText et_userName;
    @ViewById(R.id.signin_password)
    EditText et_password;

    public KProgressHUD hud;

    @AfterViews
    void initViews() {
        tv_title.setText("登录");
    }

    @Click(R.id.myNavigationBack)
    void back() {
        finish();
    }

    @Click(R.id.signin_submit)
    void signIn() {
        String userName = et_userName.getText().toString().trim();
        String pwd = et_password.getText().toString().trim();
        if (userName.length() <= 0) {
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_LONG).show();
        } else if (pwd.length() <= 0) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
        } else {
            showDialog("登录中...");
            Intent intent = new Intent(this, ServiceSignIn.class);
            intent.putExtra("userName", userName);
            intent.putExtra("pawwdord", pwd);
            startService(intent);
        }
    }

    @Click(R.id.signin_register)
    void register() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.example.lovec.vintners.ui.ActivityRegister_");
        startActivityForResult(intent, REGISTER);
    }

    @Click(R.id.signin_forget)
    void forgetPassword() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.example.lovec.vintners.ui.ActivityForgetPassword");
        intent.putExtra("title", "忘记密码");
        startActivity(intent);
    }

    // A new account comes back with its name and password and is signed in at once
    @OnActivityResult(REGISTER)
    void onRegistered(int resultCode, @OnActivityResult.Extra("username") String username, @OnActivityResult.Extra("pwd") String pwd) {
        if (resultCode == RESULT_OK && !TextUtils.isEmpty(username)) {
            et_userName.setText(username);
            et_password.setText(pwd);
            signIn();
        }
    }

    @Receiver(actions = ServiceSignIn.ACTION_RESULT, local = true)
    void onSignInResult(@Receiver.Extra("ok") boolean ok, @Receiver.Extra("msg") String msg) {
        dismissDialog();
        if (!ok) {
            Toast.makeText(this, TextUtils.isEmpty(msg) ? "登录失败，请重试." : msg, Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        // ServiceLoding reads the stored token and loads the employee and company details
        startService(new Intent().setClassName(this, AppConfig.ServiceLoding));
        UserInformationContent content = UserInformation.getInstance().getUserInformationContent();
        if (content != null && (content.getMember() == null || TextUtils.isEmpty(content.getMember().getPhone()))) {
            startActivity(new Intent().setClassName(this, "com.example.lovec.vintners.ui.ActivityBoundPhone"));
        }
        finish();
    }

    public void dismissDialog() {
        if (hud != null)
            hud.dismiss();
    }

    public void showDialog(String msg) {
        if (hud == null) {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f);
        }
        hud.setLabel(msg).show();
    }
}
