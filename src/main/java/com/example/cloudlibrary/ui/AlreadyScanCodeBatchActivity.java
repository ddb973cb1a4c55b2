/*
 * Supplies the layout for the batch screen to BaseActivity, and initAfter adds no behaviour of its
 * own.
 */
package com.example.cloudlibrary.ui;

import android.os.Bundle;

import com.example.base_library.BaseActivity;
import com.example.cloudlibrary.R;

/**
 * 批量页
 */

public class AlreadyScanCodeBatchActivity extends BaseActivity {
    @Override
    public int getLayoutResource() {
        return R.layout.activity_already_scan_code_batch;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }


}
