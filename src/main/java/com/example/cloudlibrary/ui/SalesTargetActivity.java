package com.example.cloudlibrary.ui;

import android.os.Bundle;

import com.example.base_library.BaseActivity;
import com.example.cloudlibrary.R;

/**
 * 销售目标. Opened with the "level" extra (company, department, ...) from the founder page, the CRM
 * tab, the sales report and an employee's page; the CRM work fills in the targets it shows.
 */
public class SalesTargetActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sales_target;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
    }
}
