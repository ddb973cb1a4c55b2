/*
 * Shows the activity_test_client layout and does no setup after inflation.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;

import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;
import com.example.jswcrm.bean.SortListView;

public class TestClientActivity extends BaseActivity{
    SortListView listview;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_test_client;
    }

    /**
     * Left empty, so nothing in the layout is looked up or bound.
     */
    @Override
    public void initAfter(Bundle savedInstanceState) {
    }
}
