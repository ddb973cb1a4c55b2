package com.velrivex.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.example.control_library.MyNavigation;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.velrivex.adapter.CircleReleaseAdapter;
import com.velrivex.adapter.TopicsSearchAdapter;
import com.velrivex.bean.TopicsTitle;
import com.velrivex.json.column.ColumnListContent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.ormlite.annotations.OrmLiteDao;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.util.LinkedMultiValueMap;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Publishes a circle post into one of the circle columns: the text (required), optionally with a
 * #topic# picked in TopicsSearchActivity (which answers with the local broadcast
 * "CircleReleaseActivity"). On success the feed is told with the local broadcast
 * "CircleFragment_refresh".
 */
@EActivity(R.layout.activity_circle_release)
public class CircleReleaseActivity extends Activity {
    @Pref
    Token_ token;
    @RestService
    RestClient restClient;
    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<ColumnListContent, String> cDao;

    @ViewById(R.id.circle_release_nav)
    MyNavigation title;
    @ViewById(R.id.circle_release_content)
    EditText et_content;
    @ViewById(R.id.circle_release_columns)
    RecyclerView columns;

    CircleReleaseAdapter adapter;
    LocalBroadcastManager broadcastManager;
    boolean sending = false;

    private BroadcastReceiver topicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String topic = TopicsSearchAdapter.selectedTopic;
            if (!TextUtils.isEmpty(topic) && et_content != null) {
                et_content.getText().insert(et_content.getSelectionStart() < 0 ? 0 : et_content.getSelectionStart(), topic);
            }
        }
    };

    @AfterViews
    void initViews() {
        title.setTitle("发布");
        broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(topicReceiver, new IntentFilter("CircleReleaseActivity"));
        ArrayList<TopicsTitle> titles = new ArrayList<>();
        try {
            for (ColumnListContent c : cDao.queryForAll()) {
                titles.add(new TopicsTitle(c.getName(), c.getFid(), titles.isEmpty()));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        adapter = new CircleReleaseAdapter(width, 4);
        adapter.setArrayList(titles);
        columns.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        columns.setAdapter(adapter);
    }

    @Click(R.id.circle_release_topic)
    void addTopic() {
        TopicsSearchActivity_.intent(this).start();
    }

    @Click(R.id.circle_release_send)
    void send() {
        if (!JudgeSignIn.judge(this)) {
            PromptLogin.popUpLoding(this);
            return;
        }
        String message = et_content.getText().toString().trim();
        if (message.length() == 0) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sending) {
            return;
        }
        sending = true;
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        String fid = adapter.getFid();
        if (fid != null) {
            form.add("fid", fid);
        }
        form.add("subject", message.length() > 20 ? message.substring(0, 20) : message);
        form.add("message", message);
        String topic = topicOf(message);
        if (topic != null) {
            form.add("topic", topic);
        }
        submit(form);
    }

    /**
     * The first #topic# of the text, without the # marks; null when there is none.
     */
    static String topicOf(String message) {
        int start = message.indexOf('#');
        int end = start < 0 ? -1 : message.indexOf('#', start + 1);
        return end > start + 1 ? message.substring(start + 1, end) : null;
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
            Toast.makeText(this, "发布失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
        if (result.getErrCode() == 0) {
            broadcastManager.sendBroadcast(new Intent("CircleFragment_refresh"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(topicReceiver);
        }
    }
}
