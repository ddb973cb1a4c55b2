/*
 * Collects a rejection reason typed by the user and returns it to the caller as result code 101,
 * with the text under "content", then closes.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;

public class ContractRejectContentActivity extends BaseActivity {
    EditText reject_content;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_contract_reject_content;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        reject_content = (EditText) findViewById(R.id.reject_content);
    }

    /**
     * Whichever view triggers this returns the current text, even when it is empty, and ends the
     * activity.
     */
    public void myOnclick(View view) {
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("content", reject_content.getText().toString());
        it.putExtras(bundle);
        setResult(101, it);
        finish();
    }
}
