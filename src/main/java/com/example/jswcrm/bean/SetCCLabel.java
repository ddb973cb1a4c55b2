/*
 * Plugin on the settings screen that wires the select-label row: the constructor binds to the
 * activity, finds the row and label views, and registers itself for the row's ripple. When the
 * ripple completes it opens the categories screen for a result.
 */
package com.example.jswcrm.bean;

import android.content.Intent;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.activity.BasePlugin;
import com.example.jswcrm.R;
import com.example.jswcrm.ui.CategoriesActivity;
import com.example.jswcrm.ui.SettingCCActivity;

public class SetCCLabel extends BasePlugin implements RippleView.OnRippleCompleteListener {
    RippleView select_label;
    TextView classified_label;
    SettingCCActivity ccActivity;
    public SetCCLabel(SettingCCActivity activity) {
        this.ccActivity = activity;
        bindActivity(activity);

        select_label = (RippleView) activity.getView(R.id.select_label);
        select_label.setOnRippleCompleteListener(this);
        classified_label = (TextView) activity.getView(R.id.classified_label);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onComplete(RippleView rippleView) {
        Intent intent = new Intent(ccActivity, CategoriesActivity.class);
        // Started from the activity, so the result arrives at the activity's onActivityResult
        // under request code 103.
        ccActivity.startActivityForResult(intent,103);
    }
}
