/*
 * Shows the activity_contract_viewable_list layout and nothing more; initAfter is empty, so it
 * loads no data.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;

import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;

public class ContractViewableListActivity extends BaseActivity {
    @Override
    public int getLayoutResource() {
        return R.layout.activity_contract_viewable_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }
}
