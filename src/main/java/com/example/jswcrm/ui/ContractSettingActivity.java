/*
 * A settings screen with two ripple entries, both handled by this activity's onComplete, which
 * dispatches on view id. One opens CreateAuditStepsActivity with setting "contract" to set up the
 * contract approval flow. The other opens AlreadySelectLookActivity with type "crm_contract" to
 * set who can view contracts.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;

public class ContractSettingActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {
    RippleView setting_create_contract;
    RippleView create_contract;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_contract_setting;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        setting_create_contract = (RippleView) findViewById(R.id.setting_create_contract);
        setting_create_contract.setOnRippleCompleteListener(this);
        // The field is bound to the allow_create_contract view, and onComplete matches that id
        // rather than the field name.
        create_contract = (RippleView) findViewById(R.id.allow_create_contract);
        create_contract.setOnRippleCompleteListener(this);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.setting_create_contract) {
            //设置合同审批流程
            Bundle bundle = new Bundle();
            bundle.putString("setting", "contract");
            openActivity(CreateAuditStepsActivity.class, bundle);
        } else if (id == R.id.allow_create_contract) {
            //可见合同设置
            Bundle bundle = new Bundle();
            bundle.putString("type", "crm_contract");
            openActivity(AlreadySelectLookActivity.class, bundle);
        }

    }
}
