/*
 * Shows the clock-in layout, and initAfter adds no behaviour of its own.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;

import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;

/**
 * 打卡界面
 */

public class ClockInActivity extends BaseActivity {
    @Override
    public int getLayoutResource() {
        return R.layout.activity_clock_in;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }
}
