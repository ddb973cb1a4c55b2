/*
 * Supplies the layout for the menu's "more" screen to BaseActivity; initAfter does nothing
 * further.
 */
package com.example.cloudlibrary.ui;

import android.os.Bundle;

import com.example.base_library.BaseActivity;
import com.example.cloudlibrary.R;

/**
 * 菜单，更多
 */

public class CRMMenuMoreActivity extends BaseActivity {
    @Override
    public int getLayoutResource() {
        return R.layout.activity_crm_menu_more;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }
}
