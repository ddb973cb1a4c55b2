/*
 * Shows an order-analysis screen for one month. initView adds a FragmentAnalyzeOrder into
 * flContent, and requestOption loads staff and product choices. request() turns the current year,
 * month, staff and product selections into a query for Requests.analyseOrder. A parsed OrderBean
 * is passed to the fragment together with the selected month's label, while a failure makes the
 * loading view visible. The dialog opened at the start of each request is closed in onFinished.
 */
package com.example.oa.activityanalyze.activityanalyzeorder;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.jswoa.R;
import com.example.oa.activityanalyze.popuphelper.AnylazyBaseActivity;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.StringHelper;
import com.frame.activity.InitViewActivity;

import java.util.HashMap;

public class ActivityAnalyzeOrder extends AnylazyBaseActivity {

    /**
     * Added once in initView; every successful response writes into it through setData.
     */
    private FragmentAnalyzeOrder fragmentAnalysesee;

    @Override
    protected void initParams(InitViewActivity.ViewParams params) {
        params.contentId = R.layout.activity_analyse_order;
        params.showTitle = true;
        params.showBack = true;
        params.titleId = R.string.analyzeOrder;
    }

    @Override
    protected void initView() {
        super.initView();

        fragmentAnalysesee = new FragmentAnalyzeOrder();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ts = manager.beginTransaction();
        ts.add(R.id.flContent, fragmentAnalysesee);
        ts.commit();

        // Kept in a field so the success callback can reveal the container.
        flContent = findViewById(R.id.flContent);
    }

    private View flContent;

    @Override
    protected void requestOption() {
        requestStaff();
        // Product choices are loaded here as well, so goods_code can be filled from getProduct().
        requestProduct();
    }

    @Override
    protected void request() {
        showDialog(getString(R.string.oaLoading));

        HashMap<String, String> p = new HashMap<>();
        String year = getYear();
        String mouse = getMouse();
        // Pads a one-digit month to two digits, so "5" becomes "05" and is then joined to the year
        // with "-", while "12" is left as it is.
        if (mouse.length() < 2) {
            mouse = "0" + mouse;
        }
        String date = year + "-" + mouse;

        // Missing staff or product selections are sent as empty strings, and channel is always the
        // literal "none".
        String post_code = getStaff() == null ? "" : getStaff().getPost_code();

        String goods_code = getProduct() == null ? "" : getProduct().getProductCode();

        p.put("date", date);
        p.put("post_code", post_code);
        p.put("goods_code", goods_code);
        p.put("channel", "none");

        Requests.analyseOrder(new HResponse() {
            @Override
            public void onResponse(String response) {
                String data = Requests.checkData(response);
                // A null from checkData goes through onErrorResponse, so it gets the same
                // loading-view change and login check as a request failure.
                if (data == null) {
                    onErrorResponse(new RuntimeException("解析失败"));
                    return;
                }

                OrderBean orderBean = Requests.g.fromJson(data, OrderBean.class);
                // The month label comes from the month popup's selected position via
                // StringHelper.getMouse, not from the padded string used in the query.
                fragmentAnalysesee.setData(StringHelper.getMouse(mousePopupHelper.getSelectPosition()), orderBean);
                flContent.setVisibility(View.VISIBLE);
                // Hides the loading view that an earlier failure may have left visible.
                loading.setVisibility(View.GONE);
                findViewById(R.id.flContent).setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                // The loading view's image is switched with setLodingImg(2) and the view is shown
                // until a later success hides it.
                loading.setLodingImg(2);
                loading.setVisibility(View.VISIBLE);

                LoginInitHelper.getInstance().checkLogin(ActivityAnalyzeOrder.this);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
            }
        }, p);
    }
}
