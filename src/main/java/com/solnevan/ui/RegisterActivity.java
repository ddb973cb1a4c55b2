package com.solnevan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.example.base_library.BaseActivity;
import com.example.base_library.http.HttpUrl;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.solnevan.adapter.PopPositionListAdapter;
import com.solnevan.entity.Aboutfacesignpost;
import com.solnevan.entity.AboutfacesignpostContent;
import com.solnevan.entity.AboutfacesignpostContents;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.json.JSONObject;

/**
 * Interview check-in, opened after the company's code was scanned: lists the positions the user
 * may sign in for at that company; the ticked ones are signed in (/api/job/aboutfacesign) and a
 * "resubmit" broadcast tells the interview screens to reload.
 */
@EActivity
public class RegisterActivity extends BaseActivity {
    @Extra
    Aboutfacesignpost aboutfacesignpost;

    PopPositionListAdapter adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.pop_position_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.positionList_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PopPositionListAdapter();
        recyclerView.setAdapter(adapter);
        ArrayList<AboutfacesignpostContents> mList = new ArrayList<>();
        for (AboutfacesignpostContent content : aboutfacesignpost.getContent()) {
            mList.add(new AboutfacesignpostContents(false, content));
        }
        adapter.addList(mList);
        findViewById(R.id.positionList_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.interviews_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> ids = adapter.getAboutFacePostItem();
                if (ids.isEmpty()) {
                    Toast.makeText(RegisterActivity.this, "请选择签到的职位。", Toast.LENGTH_LONG).show();
                    return;
                }
                StringBuilder bespeakIds = new StringBuilder();
                for (Integer id : ids) {
                    bespeakIds.append(bespeakIds.length() == 0 ? "" : ",").append(id);
                }
                myStringRequestPost("https://api.recruit-app.example" + HttpUrl.saveAboutFaceSign + "?bespeakId=" + bespeakIds,
                        new HashMap<String, String>(), MyApplication.getInstance().getMapToken().get("access_token"));
            }
        });
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what == 1) {
            JSONObject answer = (JSONObject) msg.obj;
            Toast.makeText(this, answer.optString("msg", "签到成功"), Toast.LENGTH_LONG).show();
            if (answer.optInt("errCode", -1) == 0) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("resubmit"));
                finish();
            }
        }
    }
}
