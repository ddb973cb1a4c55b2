package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONObject;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base for one row of the introduction form. Each subclass builds its row view, writes its value
 * into the submit JSON, and handles the result of any picker it opens.
 */
abstract public class CommenTypes {
    protected Fragment fragment;
    /**
     * Base for the per-instance request codes. Codes are counted per fragment from this base, so
     * the first item gets 2333 and the second 2334, and a rebuilt fragment hands out the same
     * codes again. The fragment can then route results to the right row.
     */
    private static int REQUEST_CODE=2333;
    private static final Map<Fragment, Integer> NEXT_CODES = new WeakHashMap<>();
    // each instance gets its own request code
    public int requestCode;
    public CommenTypes(Fragment fragment) {
        this.fragment = fragment;
        this.requestCode = nextRequestCode(fragment);
    }

    private static synchronized int nextRequestCode(Fragment fragment) {
        Integer next = NEXT_CODES.get(fragment);
        int code = next == null ? REQUEST_CODE : next;
        NEXT_CODES.put(fragment, code + 1);
        return code;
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
