/*
 * Plugin on the settings screen for the range-of-use row: the constructor binds to the activity,
 * finds the row's ripple and text views, and registers itself as the ripple's completion listener.
 */
package com.example.jswcrm.bean;

import android.content.Intent;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.activity.BasePlugin;
import com.example.jswcrm.R;
import com.example.jswcrm.ui.SettingCCActivity;

public class SetCCRangeOfUseBean extends BasePlugin implements RippleView.OnRippleCompleteListener {
    SettingCCActivity ccActivityc;
    RippleView rv_range_of_use;
    TextView range_of_use;

    public SetCCRangeOfUseBean(SettingCCActivity activityc) {
        this.ccActivityc = activityc;
        bindActivity(ccActivityc);
        // The views come from the activity's getView, so the settings layout must contain both ids
        // when this plugin is constructed.
        rv_range_of_use = (RippleView) ccActivityc.getView(R.id.rv_range_of_use);
        rv_range_of_use.setOnRippleCompleteListener(this);
        range_of_use = (TextView) ccActivityc.getView(R.id.range_of_use);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onComplete(RippleView rippleView) {

    }
}
