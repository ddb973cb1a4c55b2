/*
 * Drives the visit analysis screen. initView places a FragmentAnalysesee in flContent and sets the
 * title and right-hand label. request sends year, month and staff post code through
 * Requests.analyseVisite. It parses the reply into an AnalyseseeBean and hands it to the
 * fragment's setDate. Failures call requestFail and then a login check, while onClick handles only
 * the back button.
 */
package com.example.oa.activityanalyze.activityanalyzesee;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.jswoa.R;
import com.example.oa.activityanalyze.popuphelper.AnylazyBaseActivity;
import com.example.oa.activityanalyze.popuphelper.StaffBean;
import com.example.oa.statichelper.Requests;
import com.frame.activity.InitViewActivity;

import java.util.HashMap;

/**
 * 拜访分析
 */
public class ActivityAnalysesee extends AnylazyBaseActivity {
    private FragmentAnalysesee fragmentAnalysesee;

    @Override protected void initParams(InitViewActivity.ViewParams params) {
        params.contentId = R.layout.activity_analyse_see;
        params.showTitle = true;
        params.showBack = true;
        params.showRight = true;
    }

    @Override protected void initView() {
        super.initView();
        // Kept in a field so the response callback can pass parsed data to the fragment.
        fragmentAnalysesee = new FragmentAnalysesee();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.flContent, fragmentAnalysesee);
        fragmentTransaction.commit();
        // The title and right label are set after super.initView so the inherited title views are
        // already set up.
        tvTitle.setText("拜访分析");
        tvRight.setText("趋势分析");
    }

    @Override
    protected void requestOption() {
        // Only the staff option list is loaded for this screen; no product options are requested.
        requestStaff();
    }

    @Override protected void request() {
        // The loading dialog opened here is closed in onFinished.
        showDialog(getString(R.string.oaLoading));
        String year = getYear();
        String month = getMouse();
        StaffBean staffBean = getStaff();
        // postCode carries the selected staff's post code, empty when there is no staff to pick.
        {
            String postCode = staffBean == null ? "" : staffBean.getPost_code();
            HashMap<String, String> params = new HashMap<>();
            params.put("year", year);
            params.put("month", month);
            params.put("postCode", postCode);
            Requests.analyseVisite(new HResponse() {
                @Override public void onResponse(String response) {
                    String s = Requests.checkData(response);
                    // A null checkData result goes to onErrorResponse, so the same retry page and
                    // login check run as for a failed request.
                    if (s != null) {
                        AnalyseseeBean analyseseeBean = Requests.g.fromJson(s, AnalyseseeBean.class);
                        fragmentAnalysesee.setDate(analyseseeBean);
                        // The content frame becomes visible only after the fragment has received
                        // the parsed data.
                        loading.setVisibility(View.GONE);
                        findViewById(R.id.flContent).setVisibility(View.VISIBLE);
                    } else {
                        onErrorResponse(new RuntimeException("解析失败"));
                    }
                }

                // Each error reported through HResponse shows the retry page and triggers a login
                // check.
                @Override public void onErrorResponse(Throwable e) {
                    super.onErrorResponse(e);
                    // requestFail is the inherited failure handler; it runs before the login
                    // check.
                    requestFail();
                    LoginInitHelper.getInstance().checkLogin(ActivityAnalysesee.this);
                }

                @Override public void onFinished() {
                    super.onFinished();
                    dismissDialog();
                }
            }, params);
        }
    }

    /**
     * ivBack leaves the screen, the tvRight case does nothing, and any other id is ignored.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvRight:

                break;
        }
    }
}
