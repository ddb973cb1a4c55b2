/*
 * A step fragment that hosts the introduction form. Validation, data filling and activity results
 * are all delegated to a CenterManagerIntroduction, which is built once the layout's LinearLayout
 * is found.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.example.jswoa.R;
import com.example.oa.frame.activity.activityfragmentstep.FragmentStepInterface;
import com.example.oa.frame.fragment.HFragment;

import org.json.JSONObject;

public class FragmentStepIntroduction extends HFragment implements FragmentStepInterface<JSONObject>,View.OnClickListener {
    private LinearLayout llContent;
    private CenterManagerIntroduction manager;
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_flowintroduction;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        super.initAfter(savedInstanceState);
        llContent=(LinearLayout) findViewById(R.id.llContent);
        // canGoNext, getData and onActivityResult all use manager, so they depend on initAfter
        // having run first.
        manager= new CenterManagerIntroduction(getActivity(),llContent,this);
    }

    @Override
    public boolean canGoNext() {
        return manager.canGoNext();
    }

    @Override
    public boolean canGoBefor() {
        return true;
    }

    @Override
    public JSONObject getData(JSONObject data) {
        // Each section writes into the caller's JSONObject through setData, and that object
        // carries the result rather than the return value.
        manager.setData(data);
        return null;
    }

    @Override
    public String getTitle() {
        return "添加流程介绍";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so the manager can pick the section that owns this requestCode.
        manager.onActivityResult(requestCode,resultCode,data);
    }
}
