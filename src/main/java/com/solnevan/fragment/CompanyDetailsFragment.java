/*
 * Shows one company's profile. It is built with a company id, and initAfter calls lazyLoad to bind
 * the text views and then fetch the company with a GET StringRequest. The reply is parsed into
 * CompanyRes with Gson. getCompanyContent then fills industry, scale, type, website and address,
 * and renders the company text as rich text into info. Network errors go to MyVolleyError.
 */
package com.solnevan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.quotation_system.base.BaseFragment;
import com.google.gson.Gson;
import com.solnevan.entity.CompanyEntity;
import com.solnevan.entity.CompanyRes;
import com.zzhoujay.richtext.RichText;

/**
 * 简介
 */
@SuppressLint("ValidFragment")
public class CompanyDetailsFragment extends BaseFragment {

    /**
     * The company id is appended to the request path; it is set only by the one-argument
     * constructor.
     */
    String comId;
    private TextView info;
    // 行业
    private TextView type;
    // 人数
    private TextView personNum;
    // 公司类型
    private TextView hangye;
    // 网址
    private TextView wangzhi;
    //地点
    private TextView address;

    public CompanyDetailsFragment(String comId){
        this.comId = comId;
    }
    /**
     * With the no-argument constructor, comId stays null.
     */
    public CompanyDetailsFragment(){}

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_company_info;
    }
    @Override
    public void initAfter(Bundle savedInstanceState) {
        lazyLoad();
    }

    /**
     * The views must be bound before getCompanyDetail, because its response writes into them.
     */
    protected void lazyLoad() {
        //初始化控件

        info = (TextView) findViewById(com.zz.R.id.info);
        type = (TextView)  findViewById(R.id.type);
        personNum = (TextView)  findViewById(R.id.person_num);
        hangye = (TextView)findViewById(R.id.hangye);
        wangzhi = (TextView)  findViewById(R.id.wangzhi);
        address = (TextView)  findViewById(R.id.address);

        getCompanyDetail();
    }

    public void getCompanyContent(CompanyEntity com){
        // When the content is null, every view keeps its layout default.
        if (com != null){
            type.setText(com.getCompanyIndustry());
            personNum.setText(com.getCompanyScale());
            hangye.setText(com.getCompanyCotype());
            wangzhi.setText(com.getCompanyWebsite());
            address.setText(com.getCompanyAddress());
            RichText.from(com.getCompanyText()).into(info);
        }
    }

    /**
     * 获取公司详情
     */
    private void getCompanyDetail() {
        StringRequest companyRequest = new StringRequest("https://api.recruit.example/api/job/company/" + comId, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Gson mgson = new Gson();
                CompanyRes companyRes = mgson.fromJson(s, CompanyRes.class);
                // The parsed content may be null, and getCompanyContent ignores null.
                getCompanyContent(companyRes.getContent());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                MyVolleyError.getVolleyError(getActivity(), volleyError);
            }
        });

        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(companyRequest);
    }
}
