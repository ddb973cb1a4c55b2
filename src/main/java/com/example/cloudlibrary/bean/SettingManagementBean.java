/*
 * Binds the setting_management ripple button on CompanyManagementActivity so that
 * SelectSettingManagementActivity opens when its ripple finishes. All wiring happens in the
 * constructor, and initViews and initDate do nothing.
 */
package com.example.cloudlibrary.bean;

import com.andexert.library.RippleView;
import com.example.base_library.BaseDataBean;
import com.example.base_library.BasePhotoActivitys;
import com.example.base_library.handle.MyHandler;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.ui.founder.CompanyManagementActivity;

public class SettingManagementBean extends BaseDataBean<BasePhotoActivitys> implements RippleView.OnRippleCompleteListener {
    CompanyManagementActivity cmActivity;
    RippleView setting_management;

    /**
     * The activity must be a CompanyManagementActivity, or the cast throws ClassCastException.
     */
    public SettingManagementBean(BasePhotoActivitys activity, MyHandler handler) {
        super(activity, handler);
        cmActivity = (CompanyManagementActivity) activity;
        setting_management = (RippleView) cmActivity.getView(R.id.setting_management);
        setting_management.setOnRippleCompleteListener(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initDate() {

    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Runs when the ripple animation completes, not on the first touch.
        cmActivity.startActivity(new android.content.Intent(cmActivity, com.example.cloudlibrary.ui.founder.SelectSettingManagementActivity.class));
    }
}
