/*
 * Shows a product's attribute list in a vertical RecyclerView. The list given to the constructor,
 * or an empty list from the no-arg constructor, is passed to ParameterDetailsAdapter when
 * initAfter runs. lazyLoad loads nothing.
 */
package com.example.jswcrm.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.base_library.BaseFragment;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ParameterDetailsAdapter;
import com.example.jswcrm.json.product.GoodsAttrsBean;

import java.util.ArrayList;
import java.util.List;

public class ParameterDetailsFragment extends BaseFragment{

    RecyclerView mXRecyclerView;
    ParameterDetailsAdapter adapter;

    List<GoodsAttrsBean> goods_attrs;
    public ParameterDetailsFragment() {
        this.goods_attrs = new ArrayList<>();
    }

    /**
     * The list is kept as given; a fragment the framework rebuilds goes through the no-arg
     * constructor and shows an empty list.
     */
    public ParameterDetailsFragment(List<GoodsAttrsBean> goods_attrs) {
        this.goods_attrs = goods_attrs;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_product_details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        mXRecyclerView= (RecyclerView) findViewById(R.id.goods_attrs);
        //创建布局管理
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own inside a scrolling
        // parent.
        mXRecyclerView.setNestedScrollingEnabled(false);
        //进行设置
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        adapter=new ParameterDetailsAdapter(goods_attrs);
        mXRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {

    }
}
