/*
 * A product detail tab with two lists: attributes passed to the constructor, and prices fetched
 * from the server by product code. initAfter sets up both RecyclerViews, writes the current time
 * into updateTime but hides it, and then calls lazyLoad. lazyLoad sends a request tagged 100.
 * onHandleMessage parses the reply with Gson into PriceSource. Only a non-empty price list is
 * passed to adapter2, and only then is the update time shown.
 */
package com.example.jswcrm.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.base_library.BaseFragment;
import com.example.base_library.token.MyToken;
import com.example.base_library.utils.TimeUtil;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ParameterDetailsAdapter;
import com.example.jswcrm.json.product.GoodsAttrsBean;
import com.example.jswcrm.json.product.PriceSource;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 *参数说明
 */
public class ParameterDetailsPriceSystemFragment extends BaseFragment{

    RecyclerView mXRecyclerView;
    RecyclerView mPriceList;
    ParameterDetailsAdapter adapter;
    ParameterDetailsAdapter adapter2;
    TextView updateTime;
    List<GoodsAttrsBean> goods_attrs;

    /**
     * Product code appended to the request path; the no-arg constructor leaves it unset.
     */
    String code;
    public ParameterDetailsPriceSystemFragment() {
        this.goods_attrs = new ArrayList<>();
    }

    public ParameterDetailsPriceSystemFragment(List<GoodsAttrsBean> goods_attrs,String code) {
        this.goods_attrs = goods_attrs;
        this.code=code;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_parameter_details_price_system;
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
        mXRecyclerView.setNestedScrollingEnabled(false);
        //进行设置
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        // The attribute adapter is filled from the constructor's list at once.
        adapter=new ParameterDetailsAdapter(goods_attrs);
        mXRecyclerView.setAdapter(adapter);

        mPriceList=(RecyclerView)findViewById(R.id.goods_price);

        //创建布局管理
        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(getActivity());
        linearLayoutManager1.setSmoothScrollbarEnabled(true);
        linearLayoutManager1.setAutoMeasureEnabled(true);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mPriceList.setHasFixedSize(true);
        mPriceList.setNestedScrollingEnabled(false);
        //进行设置
        mPriceList.setLayoutManager(linearLayoutManager1);
        // The price adapter starts empty and receives rows later through setContents in
        // onHandleMessage.
        adapter2=new ParameterDetailsAdapter(getActivity());
        mPriceList.setAdapter(adapter2);

        updateTime=(TextView) findViewById(R.id.updateTime);
        // The time is taken when the view is set up, not from the server reply, and stays hidden
        // until prices arrive.
        updateTime.setText("更新时间："+ TimeUtil.getInstance().getNowTime());
        updateTime.setVisibility(View.GONE);
        // Called directly so the price request goes out as soon as the views exist.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Tag 100 lets onHandleMessage pick out this reply; the token comes from MyToken.
        myStringRequest("https://203.0.113.10:37777/api/products/eshop/"+code, MyToken.getInstance().getToken(),100);
    }
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Other tags are left to the base class.
        if(msg.what==100){
            Gson  gson=new Gson();
            PriceSource  priceSource= gson.fromJson(msg.obj.toString(), PriceSource.class);
            // Null or empty content leaves the price list as it was and keeps the time hidden.
            if(priceSource.getContent()!=null&&priceSource.getContent().size()>0){
                updateTime.setVisibility(View.VISIBLE);
                adapter2.setContents(priceSource.getContent());
            }else{
                updateTime.setVisibility(View.GONE);
            }
        }
    }
}
