/*
 * A menu of contract approval lists. Each button sends its own "type" together with the "style"
 * extra received from the caller. The check, finish and cc buttons all open
 * WaitingApprovalContractActivity and differ only in type, while mine opens MySubmittedActivity.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.view.View;

import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;

public class ContractStatusActivity extends BaseActivity {
    String style;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_contract_status;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Read once here and forwarded unchanged with every button press.
        style = getIntent().getExtras().getString("style");
    }

    public void myOnclick(View view) {
        int id = view.getId();
        // A fresh bundle is built on each click; an id that matches none of the branches opens
        // nothing.
        Bundle bundle = new Bundle();
        if (id == R.id.check) {
            bundle.putString("type", "check");
            bundle.putString("style", style);
            openActivity(WaitingApprovalContractActivity.class, bundle);
        } else if (id == R.id.finish) {
            bundle.putString("type", "finish");
            bundle.putString("style", style);
            openActivity(WaitingApprovalContractActivity.class, bundle);
        } else if (id == R.id.cc) {
            bundle.putString("type", "cc");
            bundle.putString("style", style);
            openActivity(WaitingApprovalContractActivity.class, bundle);
        } else if (id == R.id.mine) {
            bundle.putString("type", "mine");
            bundle.putString("style", style);
            openActivity(MySubmittedActivity.class, bundle);
        }
    }
}
