/*
 * Activity whose getLayoutResource returns 0 and whose initAfter does nothing, so it sets up no
 * views or data of its own.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;

import com.example.base_library.BaseActivity;

//合同待审核
public class PendingAuditContractActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return 0;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }
}
