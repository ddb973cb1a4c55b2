/*
 * Asks for a quantity for one product row and returns it to the caller. The caller passes title,
 * position and resultCode as extras. The title is shown, and pressing the right button returns
 * position and num with that same result code before closing. Empty input returns 0, and text that
 * does not parse keeps the screen open. onStop hides the soft keyboard.
 */
package com.example.jswcrm.ui.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetia.activity.BaseActivity;
import com.example.jswcrm.R;

/**
 * 填写数量
 */
public class ClietnContractProductSetNumActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_clietn_contract_product_set_num;
    }

    TextView base_title;//基类的主标题
    TextView right_button;//确定
    EditText content_num;//数量
    String title;
    /**
     * The -1 is replaced in initView. Bundle.getInt gives 0 when the key is missing.
     */
    int position = -1;
    /**
     * The caller picks this code, so one screen can answer several different requests.
     */
    int resultCode;

    @Override
    public void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        title = bundle.getString("title");
        position = bundle.getInt("position");
        resultCode = bundle.getInt("resultCode");
        base_title = (TextView) getView(R.id.base_title);
        base_title.setText(title);
        right_button = (TextView) getView(R.id.right_button);
        content_num = (EditText) getView(R.id.content_num);
        right_button.setText("确定");
        right_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        if (TextUtils.isEmpty(content_num.getText().toString()))
            bundle.putInt("num", 0);
        else {
            // Integer.valueOf throws for input such as "12a" or "3000000000", which is beyond the
            // int range. The method then returns before setResult, so nothing is sent back.
            try {
                bundle.putInt("num", Integer.valueOf(content_num.getText().toString()));
            } catch (NumberFormatException e) {
                return;
            }
        }
        intent.putExtras(bundle);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // The keyboard is hidden only when some view has focus, because it needs that view's
        // window token.
        if (focus != null)
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
