/*
 * Settings hub of the CRM module. Six ripple buttons share this activity as their listener, and
 * onComplete maps the clicked view's id to the screen it opens. The listener fires when the ripple
 * animation finishes, not on the press itself. Two of the targets receive a Bundle; the rest open
 * without extras.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;

public class CRMSettingsActivity extends BaseActivity implements RippleView.OnRippleCompleteListener{

    RippleView crm_function_settings,crm_client_function_settings,crm_product_settings,crm_contract_settings,crm_order_settings,crm_contract_department;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_crm_settings;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Each button must be registered here, and a view whose id is missing from onComplete's
        // chain opens nothing.
        crm_function_settings=(RippleView)findViewById(R.id.crm_function_settings);
        crm_function_settings.setOnRippleCompleteListener(this);

        crm_client_function_settings=(RippleView)findViewById(R.id.crm_client_function_settings);
        crm_client_function_settings.setOnRippleCompleteListener(this);

        crm_product_settings=(RippleView)findViewById(R.id.crm_product_settings);
        crm_product_settings.setOnRippleCompleteListener(this);

        crm_contract_settings=(RippleView)findViewById(R.id.crm_contract_settings);
        crm_contract_settings.setOnRippleCompleteListener(this);

        crm_order_settings=(RippleView)findViewById(R.id.crm_order_settings);
        crm_order_settings.setOnRippleCompleteListener(this);

        crm_contract_department=(RippleView)findViewById(R.id.crm_contract_department);
        crm_contract_department.setOnRippleCompleteListener(this);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.crm_function_settings) {
            openActivity(CRMFunctionSettingsActivity.class);
        } else if (id == R.id.crm_client_function_settings) {
            openActivity(CRMClientFunctionSettingsActivity.class);
        } else if (id == R.id.crm_product_settings) {
            // Product settings open SettingCompanyChannelActivity with "type" = "1" rather than a
            // screen of their own.
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            openActivity(SettingCompanyChannelActivity.class, bundle);
        } else if (id == R.id.crm_contract_settings) {
            openActivity(ContractSettingActivity.class);
        } else if (id == R.id.crm_order_settings) {
            openActivity(OrderSettingActivity.class);
        } else if (id == R.id.crm_contract_department) {
            // The department button opens AlreadySelectLookActivity with "type" = "crm", a text
            // value unlike the numeric ones used elsewhere.
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", "crm");
            openActivity(AlreadySelectLookActivity.class, bundle1);
        }
    }
}
