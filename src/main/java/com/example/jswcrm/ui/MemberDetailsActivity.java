/*
 * Sets up the member details screen by binding the product_list RecyclerView and giving it a
 * layout manager from MyLayoutManager with argument 1. No adapter or data is attached here.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.example.base_library.BaseActivity;
import com.example.control_library.MyLayoutManager;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.MemberDetailsAdapter;

public class MemberDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_member_details;
    }

    MemberDetailsAdapter adapter;
    RecyclerView product_list;

    @Override
    public void initAfter(Bundle savedInstanceState) {
        product_list = (RecyclerView) getView(R.id.product_list);
        product_list.setLayoutManager(MyLayoutManager.getLayoutManager(1, this));

    }
}
