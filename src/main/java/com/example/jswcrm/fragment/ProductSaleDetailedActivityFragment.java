/*
 * Gives only a layout for a product sale detail tab; initAfter and lazyLoad are empty, so the
 * layout is shown with no data.
 */
package com.example.jswcrm.fragment;

import android.os.Bundle;

import com.example.base_library.BaseFragment;
import com.example.jswcrm.R;

/**
 *产品销售活动明细列表
 */
public class ProductSaleDetailedActivityFragment extends BaseFragment{

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_product_sale_detailed_activity;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }
}
