/*
 * Confirms a cloud login: url, token and sessionId arrive as extras, and tapping the login button
 * posts sessionId and token as a map to url through BaseActivity's request helper. A handler
 * message whose what is 1 is parsed as a JSON Result, its msg is toasted and the screen closes;
 * both close handlers just finish.
 */
package com.example.lovec.vintners.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.base_library.BaseActivity;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class CloudLoginActivity extends BaseActivity {

    @Extra
    String url;
    @Extra
    String token;
    @Extra
    String sessionId;


    @Override
    public int getLayoutResource() {
        return R.layout.activity_cloud_login;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }

    public void close(View v) {
        finish();
    }

    @Click(R.id.cloud_login)
    void cloud_login() {

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("token", token);
        myStringRequestPost(url, map);

    }

    @Click(R.id.cloud_close)
    void cloud_close() {
        finish();
    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 1:
                Gson gson = new Gson();
                // msg.obj goes through toString before parsing, so any object whose string form is
                // the JSON will work.
                Result request = gson.fromJson(msg.obj.toString(), Result.class);
                Toast.makeText(this, request.getMsg(), Toast.LENGTH_LONG).show();
                finish();
                break;
        }

    }
}
