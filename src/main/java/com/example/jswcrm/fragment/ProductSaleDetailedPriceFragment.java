/*
 * Binds the text views of a product price detail page: the sales channel plus three price rows
 * (factory price, goods price and a second goods price), each with a value, a minimum and a
 * maximum. initAfter only looks the views up; nothing in this class sets their text, and lazyLoad
 * does nothing.
 */
package com.example.jswcrm.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.example.base_library.BaseFragment;
import com.example.jswcrm.R;

/**
 * 产品销售的产品详细信息的产品详细价格
 */

public class ProductSaleDetailedPriceFragment extends BaseFragment {
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_product_sale_detailed_price;
    }

    /**
     * Resolved in initAfter, so they are null before it runs.
     */
    TextView product_channel, factory_price, factory_price_min, factory_price_max,
            goods_price, goods_price_min, goods_price_max, two_goods_price, two_goods_price_min
            , two_goods_price_max;

    @Override
    public void initAfter(Bundle savedInstanceState) {
        product_channel = (TextView) findViewById(R.id.product_channel);
        factory_price = (TextView) findViewById(R.id.factory_price);
        factory_price_min = (TextView) findViewById(R.id.factory_price_min);
        factory_price_max = (TextView) findViewById(R.id.factory_price_max);
        goods_price = (TextView) findViewById(R.id.goods_price);
        goods_price_min = (TextView) findViewById(R.id.goods_price_min);
        goods_price_max = (TextView) findViewById(R.id.goods_price_max);
        two_goods_price = (TextView) findViewById(R.id.two_goods_price);
        two_goods_price_min = (TextView) findViewById(R.id.two_goods_price_min);
        two_goods_price_max = (TextView) findViewById(R.id.two_goods_price_max);
    }

    @Override
    protected void lazyLoad() {

    }
}
