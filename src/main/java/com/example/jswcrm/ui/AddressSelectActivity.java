/*
 * Screen that only inflates the address selection layout; initAfter adds no views, listeners or
 * data.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;

import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;

public class AddressSelectActivity extends BaseActivity {
    @Override
    public int getLayoutResource() {
        return R.layout.activity_address_select;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }
}
