/*
 * Reuses the flow-filling screen to reopen a form that was already submitted and fill it with its
 * stored values. When the parent's runEnd has built the fields, it fetches the form's details
 * using the id from the "data" extra. It then flattens the values of every entry whose type is not
 * "Group" into one list and passes that list, together with the grouped values, to
 * centerManager.innterData.
 */
package com.example.oa.activityuseflow.activityshowflow;

import com.bridetia.event.Event;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.jswoa.R;
import com.example.oa.activityscanfinishedform.ContentBean;
import com.example.oa.statichelper.Requests;

public class ActivityReCompileFlow extends ActivityUseFlow {
    private ContentBean contentBean;
    private String submitFormId;

    @Override
    protected void initView() {
        super.initView();
        // Read after super.initView so that requestBeforData has the id when runEnd fires.
        submitFormId = getIntent().getStringExtra("data");

    }

    @Override
    public void runEnd(Event event) {
        // The parent builds the fields first, so the stored values arrive after the views they
        // fill.
        super.runEnd(event);
        //开始请求详情数据
        showDialog(getString(R.string.oaLoading));
        requestBeforData();
    }

    private void requestBeforData(){
        Requests.finishedFormDetail(new HResponse() {
            @Override
            public void onResponse(String response) {
                String s = Requests.checkData(response);
                if (s != null) {
                    try {
                        contentBean = Requests.g.fromJson(s, ContentBean.class);
                        java.util.List<ContentBean.ValuesBean.ValueBean> plain = new java.util.ArrayList<>();
                        // For example, a Group entry plus a Text entry holding two values gives a
                        // plain list of those two values; null value lists are skipped.
                        for (ContentBean.ValuesBean v : contentBean.getValues())
                            if (!"Group".equals(v.getType()) && v.getValue() != null) plain.addAll(v.getValue());
                        centerManager.innterData(contentBean.getValues(), plain);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }



            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                LoginInitHelper.getInstance().checkLogin(ActivityReCompileFlow.this);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
            }
        },submitFormId);
    }

}
