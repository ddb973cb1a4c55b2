/*
 * Order settings menu with two ripple rows. When a ripple finishes, the audit row opens
 * CreateAuditStepsActivity with "setting" set to "order". The creator row opens
 * AlreadySelectLookActivity with "type" set to "crm_order".
 */
package com.example.jswcrm.ui;

import android.os.Bundle;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;

public class OrderSettingActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {

    RippleView oCreator,oAudit; //订单的创建人,审核人查看
    @Override
    public int getLayoutResource() {
        return R.layout.activity_order_setting;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        oCreator = (RippleView) findViewById(R.id.order_setting_creator);
        oCreator.setOnRippleCompleteListener(this);
        oAudit = (RippleView) findViewById(R.id.order_setting_audit);
        oAudit.setOnRippleCompleteListener(this);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        // The view id decides which screen opens; other ids do nothing.
        if (id == R.id.order_setting_audit) { //订单审核人
            Bundle extras = new Bundle();
            extras.putString("setting", "order");
            openActivity(CreateAuditStepsActivity.class,extras);
        } else if (id == R.id.order_setting_creator) { //订单创建人
            Bundle bundle = new Bundle();
            bundle.putString("type","crm_order");
            openActivity(AlreadySelectLookActivity.class,bundle);
        }
    }
}
