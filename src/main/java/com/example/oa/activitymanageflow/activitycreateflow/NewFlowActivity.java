package com.example.oa.activitymanageflow.activitycreateflow;

import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.ToustHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.FragmentStepSelectModel;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_c_createapprovestep.FragmentStepCreateApproveStep;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.FragmentStepIntroduction;
import com.example.oa.frame.activity.activityfragmentstep.FragmentStepActivity;
import com.example.oa.statichelper.Requests;

import org.json.JSONObject;

/**
 * Wizard creating a flow template: the form, the approval steps, then introduction, category, who
 * may use it and copy-to. Submitting posts everything the steps wrote (api/oa/flow-group).
 */
public class NewFlowActivity extends FragmentStepActivity {
    /**
     * Read by the introduction step, which writes these steps into the flows of the body.
     */
    public FragmentStepCreateApproveStep fragmentStepCreateApproveStep;

    @Override
    protected void initView() {
        super.initView();
        fragmentStepCreateApproveStep = new FragmentStepCreateApproveStep();
        addFragment(new FragmentStepSelectModel());
        addFragment(fragmentStepCreateApproveStep);
        addFragment(new FragmentStepIntroduction());
        finishAddFragment();
        refreshFragment(true);
    }

    @Override
    public void saveClick() {
        super.saveClick();
        JSONObject body = new JSONObject();
        getData(body);
        showDialog("正在提交");
        Requests.createFlow(new HResponse() {
            @Override
            public void onResponse(String response) {
                if (Requests.checkData(response) != null) {
                    ToustHelper.getInstance().showNormalToast("创建成功!");
                    finish();
                } else {
                    onErrorResponse(new RuntimeException("解析失败"));
                }
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                if (!LoginInitHelper.getInstance().checkLogin(NewFlowActivity.this))
                    ToustHelper.getInstance().showToast("提交失败,请重试");
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
            }
        }, body.toString());
    }
}
