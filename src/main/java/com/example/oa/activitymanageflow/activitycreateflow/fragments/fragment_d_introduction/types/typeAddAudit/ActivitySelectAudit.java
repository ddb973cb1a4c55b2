/*
 * Hosts the approval-step editor fragment and, once that fragment accepts its input, moves on to
 * choosing copy-to people. initView looks the fragment up by its container id, so the layout must
 * embed it there. When the next screen returns result code 200, its intent is reused. The
 * fragment's steps are added to it as a JSON string under "data", and the whole intent goes back
 * to the caller.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.typeAddAudit;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bridetia.activity.BaseActivity;
import com.example.jswoa.R;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_c_createapprovestep.FragmentStepCreateApproveStep;
import com.example.oa.statichelper.UiHelper;

/**
 * 说明 ：选择审核流程
 */
public class ActivitySelectAudit extends BaseActivity implements View.OnClickListener {
    private FragmentStepCreateApproveStep fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectaudit;
    }

    @Override
    public void initView() {
        fragment = (FragmentStepCreateApproveStep) getSupportFragmentManager().findFragmentById(R.id.flContent);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvRight).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText("选择审核流程");
        ((TextView) findViewById(R.id.ivBack)).setText("返回");
        ((TextView) findViewById(R.id.tvRight)).setText("下一步");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.tvRight) {
            // canGoNext gates the next screen; when it returns false, nothing opens.
            if (fragment.canGoNext()) {
                UiHelper.typeSelectCopyMain(this, 233);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Only the result code is tested; the reply intent already carries "copys" from
        // ActivitySelectCopyTo, so both values travel back together.
        if (resultCode == 200) {
            i.putExtra("data", fragment.innerObject().toString());
            setResult(200, i);
            finish();
        }
    }
}
