/*
 * Shows a client-statistics screen. initView adds a FragmentAnalyseClient into the flContent
 * container. request() builds a year, month and post-code query from the base activity's current
 * selections and sends it through Requests.analyseClient, then hands the parsed ClientBean to that
 * fragment. The success callback calls putDatas on the fragment directly, so the fragment must be
 * created before any response arrives. The loading dialog shown at the start of request() is
 * closed in onFinished.
 */
package com.example.oa.activityanalyze.activityanalyzeclient;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.ToustHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.jswoa.R;
import com.example.oa.activityanalyze.popuphelper.AnylazyBaseActivity;
import com.example.oa.activityanalyze.popuphelper.PopupHelper;
import com.example.oa.statichelper.Requests;
import com.frame.activity.InitViewActivity;

import java.util.HashMap;

public class ActivityAnalyzeClient extends AnylazyBaseActivity {

    /**
     * Created once in initView and reused by every response; its views must already be bound by
     * the time putDatas runs.
     */
    private FragmentAnalyseClient fragmentAnalyseClient;

    @Override
    protected void initParams(InitViewActivity.ViewParams params) {
        params.contentId = R.layout.activity_analyse_see;
        params.showBack = true;
        params.showTitle = true;
        // showRight enables the right-hand header text that initView labels below.
        params.showRight = true;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentAnalyseClient = new FragmentAnalyseClient();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ts = manager.beginTransaction();
        ts.add(R.id.flContent, fragmentAnalyseClient);
        // commit() schedules the add rather than performing it immediately, so the fragment's
        // views are bound some time after this call returns.
        ts.commit();

        tvTitle.setText("客户分析");
        tvRight.setText("趋势分析");

    }

    @Override
    protected void requestOption() {
        // Only staff choices are loaded for this screen; request() copes with no staff being
        // selected.
        requestStaff();
    }

    private PopupHelper yearPopupHelper;
    private PopupHelper mousePopupHelper;

    private final int CODE_YEAR = 1;
    private final int CODE_MOUSE = 2;
    private final int CODE_NAME = 3;

    private int nowMouse;
    private int nowYear;

    @Override
    protected void request() {
        showDialog(getString(R.string.oaLoading));
        getYear();
        getMouse();

        String year = getYear();
        String month = getMouse();
        // With no staff selected, postCode is sent as an empty string instead of the key being
        // left out.
        String postCode = getStaff() == null ? "" : getStaff().getPost_code();

        HashMap<String, String> p = new HashMap<>();
        p.put("year", year);
        p.put("month", month);
        p.put("postCode", postCode);

        Requests.analyseClient(new HResponse() {

            @Override
            public void onResponse(String response) {
                // checkData yields the payload to parse, or null; on null nothing is written and
                // the container keeps its current visibility.
                response = Requests.checkData(response);
                if (response != null) {
                    ClientBean clientBean = Requests.g.fromJson(response, ClientBean.class);
                    fragmentAnalyseClient.putDatas(clientBean);
                    // The container is made visible only here, after the fragment has received its
                    // data.
                    findViewById(R.id.flContent).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                // On failure a toast is shown and the login state is checked against this
                // activity.
                ToustHelper.getInstance().showToast("加载失败");
                LoginInitHelper.getInstance().checkLogin(ActivityAnalyzeClient.this);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the dialog opened at the top of request().
                dismissDialog();
            }
        }, p);

    }
}
