package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONObject;

/**
 * Base for one row of the introduction form. Each subclass builds its row view, writes its value
 * into the submit JSON, and handles the result of any picker it opens.
 */
abstract public class CommenTypes {
    protected Fragment fragment;
    /**
     * Shared static counter for the per-instance request codes. It is bumped on every
     * construction, so the first item gets 2333 and the second 2334. The fragment can then route
     * results to the right row.
     */
    private static int REQUEST_CODE=2333;
    // each instance gets its own request code
    public int requestCode=REQUEST_CODE++;
    public CommenTypes(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * get view
     * @param activity
     * @param rootView
     * @return
     */
    abstract public View getView(Activity activity,LinearLayout rootView);

    /**
     * set data
     * @param data
     * @return
     */
    public boolean setData(JSONObject data){
        // The default adds nothing and never blocks submitting.
        return true;
    }

    /**
     * on activity result
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){

    }

    public boolean canGoNext(){
        return true;
    }
}
