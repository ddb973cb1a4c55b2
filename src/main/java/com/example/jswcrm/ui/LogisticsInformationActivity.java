/*
 * Logistics information screen that only inflates its layout and gives the logistics_details list
 * a layout manager from MyLayoutManager; no adapter or data is attached here, so the list stays
 * empty.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.example.base_library.BaseActivity;
import com.example.control_library.MyLayoutManager;
import com.example.jswcrm.R;

/**
 *物流信息
 */

public class LogisticsInformationActivity extends BaseActivity {
    /**
     * 物流信息
     */
    RecyclerView logistics_details;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_logistics_information;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        logistics_details = (RecyclerView)getView(R.id.logistics_details);
        logistics_details.setLayoutManager(MyLayoutManager.getLayoutManager(1, this));
    }
}
