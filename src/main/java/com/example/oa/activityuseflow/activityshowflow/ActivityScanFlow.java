/*
 * Displays a flow's fields, built by a CenterManager into llContent. The fields come either as a
 * serialized list in the "datas" extra or, when that extra is absent, from Requests.getFlowDetail
 * using the form id in the "data" extra. Both paths pass the list through CenterManager.trans
 * before adding it. The loading page's retry button repeats the network request, and activity
 * results are forwarded to the CenterManager.
 */
package com.example.oa.activityuseflow.activityshowflow;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.frame.activity.InitViewActivity;
import com.example.oa.statichelper.Requests;

import java.io.Serializable;
import java.util.List;

public class ActivityScanFlow extends InitViewActivity {
    private LoadingPage loadingPage;
    private LinearLayout llContent;
    /**
     * Built in initView once llContent is found, because it adds its views into that layout.
     */
    private CenterManager centerManager;
    private String formId;

    @Override
    protected void initParams(com.frame.activity.InitViewActivity.ViewParams params) {
        params.contentId = R.layout.activity_new_show_flow;
        params.showTitle = true;
        params.showBack = true;
    }

    @Override
    protected void initView() {
        super.initView();
        loadingPage = (LoadingPage) findViewById(R.id.loading);
        loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                // Uses the stored formId, which is set only on the network path of initData.
                request(formId);
            }
        });
        llContent = (LinearLayout) findViewById(R.id.llContent);
        centerManager = new CenterManager(llContent, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Serializable datas = getIntent().getSerializableExtra("datas");
        // Without "datas" the fields are fetched over the network; otherwise the passed list is
        // shown as is, with no request.
        if (null == datas) {
            formId = getIntent().getStringExtra("data");
            request(formId);
        } else {
            // An unchecked cast: the "datas" extra is taken to be a list of FieldsBean.
            List<FlowBean.FieldsBean> lists = (List<FlowBean.FieldsBean>) getIntent().getSerializableExtra("datas");
            setData(lists);
        }
    }

    private void setData(List<FlowBean.FieldsBean> lists) {
        // An empty list adds nothing, and any existing views stay.
        if (lists.size() != 0) {
            List<FlowBean.FieldsInnerBean> trans = CenterManager.trans(lists, true);
            centerManager.addAll(trans, null, false);
        }
    }

    private void request(String formId) {
        showDialog(getString(R.string.oaLoading));
        Requests.getFlowDetail(new HResponse() {
            @Override
            public void onResponse(String response) {
                String trueFlow = Requests.checkData(response);
                if (trueFlow != null) {
                    FlowBean flowBean = Requests.g.fromJson(trueFlow, FlowBean.class);
                    setData(flowBean.getFields());
                    // The loading page is hidden only after the fields have been added.
                    loadingPage.setVisibility(View.GONE);
                } else {
                    //解析失败
                    onErrorResponse(new RuntimeException("解析失败"));
                }
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                // Image 2 marks a failure; keeping the page visible gives the user the retry
                // button.
                loadingPage.setLodingImg(2);
                loadingPage.setVisibility(View.VISIBLE);
                LoginInitHelper.getInstance().checkLogin(ActivityScanFlow.this);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
            }
        }, formId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that field views which started other activities get their results.
        centerManager.onActivityResult(requestCode, resultCode, data);
    }
}
