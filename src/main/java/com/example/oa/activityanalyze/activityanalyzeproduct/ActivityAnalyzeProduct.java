/*
 * Drives the product sales analysis screen. initView places a FragmentAnalyzeProduct in flContent.
 * request sends the chosen year, month and staff post code through Requests.analyseProduct. It
 * parses the reply into a ProductBean and passes it to the fragment. requestOption loads both the
 * product and the staff options. A failed or unparsable reply shows the loading view again and
 * runs a login check.
 */
package com.example.oa.activityanalyze.activityanalyzeproduct;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.jswoa.R;
import com.example.oa.activityanalyze.popuphelper.AnylazyBaseActivity;
import com.example.oa.statichelper.Requests;
import com.frame.activity.InitViewActivity;

import java.util.HashMap;

/**
 * 商品销售分析
 */

public class ActivityAnalyzeProduct extends AnylazyBaseActivity {
  private FragmentAnalyzeProduct fragmentAnalysesee;

  @Override protected void initParams(InitViewActivity.ViewParams params) {
    params.contentId = R.layout.activity_analyse_order;
    params.showTitle = true;
    params.showBack = true;
    params.showRight = true;
  }

  @Override protected void initView() {
    super.initView();
    // The fragment is kept in a field because the response callback in request hands its parsed
    // data to it through setData.
    fragmentAnalysesee = new FragmentAnalyzeProduct();
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
    fragmentTransaction.add(R.id.flContent, fragmentAnalysesee);
    fragmentTransaction.commit();
  }

  @Override
  protected void requestOption() {
    requestProduct();
    requestStaff();
  }

  @Override
  protected void request() {
    showDialog(getString(R.string.oaLoading));
    String year = getYear();
    String month = getMouse();
    HashMap<String, String> params = new HashMap<>();
    params.put("year", year);
    params.put("month", month);
    // An empty postCode is sent when no staff is selected; getStaff is read twice, once for the
    // null test and once for the code.
    params.put("postCode", getStaff() == null ? "" : getStaff().getPost_code());
    Requests.analyseProduct(new HResponse() {
      @Override public void onResponse(String response) {
        String s = Requests.checkData(response);
        // A null result from checkData goes to onErrorResponse, so an unparsable reply gets the
        // same error view and login check as a failed request.
        if (s != null) {
          ProductBean productBean = Requests.g.fromJson(s, ProductBean.class);
          fragmentAnalysesee.setData(productBean);
          // The loading view is hidden and the content frame shown only after the fragment has
          // received the data.
          loading.setVisibility(View.GONE);
          findViewById(R.id.flContent).setVisibility(View.VISIBLE);
        } else {
          onErrorResponse(new RuntimeException("解析失败"));
        }
      }

      @Override public void onErrorResponse(Throwable e) {
        super.onErrorResponse(e);
        loading.setLodingImg(2);
        // After a failure the loading view is made visible again with image state 2 set, covering
        // the content frame.
        loading.setVisibility(View.VISIBLE);
        LoginInitHelper.getInstance().checkLogin(ActivityAnalyzeProduct.this);
      }

      @Override public void onFinished() {
        super.onFinished();
        // Closes the dialog opened at the top of request.
        dismissDialog();
      }
    }, params);
  }
}
