package com.example.oa.activityuseflow.activityshowflow.types.activityshowflowflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.singlehelper.GlideHelper;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswoa.R;
import com.example.oa.frame.activity.InitViewActivity;
import com.example.oa.statichelper.Requests;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The diagram of a flow ("data": flow id, api/oa/flow/{id}/uml). An image address is shown as the
 * picture; a list of steps one step a line, numbered; any other answer as its text.
 */
public class ActivityShowFlowFlow extends InitViewActivity implements LoadingPage.OnLoadReapplication {
    private LoadingPage loading;
    private LinearLayout llContent;
    private ImageView ivFlow;
    private String flowId;

    @Override
    protected void initParams(com.frame.activity.InitViewActivity.ViewParams params) {
        params.contentId = R.layout.activity_show_flowflow;
        params.showTitle = true;
        params.showBack = true;
        params.titleId = R.string.flow;
    }

    @Override
    protected void initView() {
        super.initView();
        loading = (LoadingPage) findViewById(R.id.loading);
        llContent = (LinearLayout) findViewById(R.id.llContent);
        ivFlow = (ImageView) findViewById(R.id.ivFlow);
        loading.setOnLoadReapplication(this);
        flowId = getIntent().getStringExtra("data");
    }

    @Override
    protected void initData() {
        super.initData();
        showDialog(getString(R.string.oaLoading));
        Requests.getFlowFlow(new HResponse() {
            @Override
            public void onResponse(String response) {
                String s = Requests.checkData(response);
                if (s == null) {
                    onErrorResponse(new RuntimeException("不能解析"));
                    return;
                }
                loading.setVisibility(View.GONE);
                show(s);
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                loading.setLodingImg(2);
                loading.setVisibility(View.VISIBLE);
                LoginInitHelper.getInstance().checkLogin(ActivityShowFlowFlow.this);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
            }
        }, flowId);
    }

    private void show(String content) {
        llContent.removeAllViews();
        String text = content.trim();
        if (text.startsWith("\"") && text.endsWith("\"") && text.length() > 1)
            text = text.substring(1, text.length() - 1);
        if (text.startsWith("http")) {
            ivFlow.setVisibility(View.VISIBLE);
            GlideHelper.getInstance().bindImage(ivFlow, text);
            return;
        }
        try {
            JSONArray steps = new JSONArray(text);
            for (int i = 0; i < steps.length(); i++) {
                Object step = steps.get(i);
                String name = step instanceof JSONObject ? ((JSONObject) step).optString("name") : String.valueOf(step);
                addLine((i + 1) + ". " + name);
            }
        } catch (Exception e) {
            addLine(text);
        }
    }

    private void addLine(String text) {
        TextView textView = new TextView(this);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setText(text);
        llContent.addView(textView);
    }

    @Override
    public void loadReapplication(RippleView rippleView) {
        initData();
    }
}
