/*
 * Entry screen that starts the Baidu map SDK and inflates a menu layout. It registers itself as
 * the click listener for ten entries. Clicks are matched by view id and sent to a UiHelper
 * navigation method; the finished-flow entry has no action.
 */
package com.example.oa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.example.jswoa.R;
import com.example.oa.statichelper.UiHelper;

public class ActivityMain extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application context, and runs before setContentView so the SDK is ready before
        // the layout is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_main2);
        findViewById(R.id.tvCreateForm).setOnClickListener(this);
        findViewById(R.id.tvApplyForm).setOnClickListener(this);
        findViewById(R.id.tvFinishedFlow).setOnClickListener(this);
        findViewById(R.id.tvOrderAnalyzy).setOnClickListener(this);
        findViewById(R.id.tvProductAnalyzy).setOnClickListener(this);
        findViewById(R.id.tvVisiteAnalyzy).setOnClickListener(this);
        findViewById(R.id.tvClientAnalyzy).setOnClickListener(this);
        findViewById(R.id.vipList).setOnClickListener(this);
        findViewById(R.id.singleCopyTo).setOnClickListener(this);
        findViewById(R.id.miltyCopyTo).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tvCreateForm) {
            UiHelper.newFlowLists(this);
        } else if (vId == R.id.tvApplyForm) {
            UiHelper.applyFolwLists(this);
        } else if (vId == R.id.tvFinishedFlow) {

        }else if(vId== R.id.tvOrderAnalyzy){
            UiHelper.orderAnilyze(this);
        }else if(vId== R.id.tvProductAnalyzy){
            UiHelper.productAnilyze(this);
        }else if(vId== R.id.tvVisiteAnalyzy){
            UiHelper.visiteAnilyze(this);
        }else if(vId== R.id.tvClientAnalyzy){
            UiHelper.clientAnilyze(this);
        }else if(vId== R.id.vipList){
            UiHelper.vipLists(this);
        } else if (vId == R.id.singleCopyTo) {
            // Both copy-to entries pass the same 233 argument and differ only in the flag: false
            // for the single entry and true for the multiple one.
            UiHelper.selectStation(this,233,false);
        } else if (vId == R.id.miltyCopyTo) {
            UiHelper.selectStation(this,233,true);
        }
    }
}
