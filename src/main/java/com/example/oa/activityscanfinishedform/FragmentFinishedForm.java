/*
 * Shows one finished form: it reads the form id and title from its arguments, builds a
 * three-section list of header, field rows and footer, shows a loading dialog and requests the
 * form details. The response is parsed into a ContentBean whose values fill the middle section,
 * and the dialog is dismissed in onFinished.
 */
package com.example.oa.activityscanfinishedform;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bridetia.adapers.SectionRecycleAdapter;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.base_library.BaseActivity;
import com.example.base_library.BaseFragment;
import com.example.jswoa.R;
import com.example.oa.statichelper.Requests;

/**
 * 已审批表单
 */

public class FragmentFinishedForm extends BaseFragment {

     private RecyclerView rvContent;

     private TextView tvTitle;

     private String formId;

     private BaseActivity baseActivity;

     private ContentAdapter contentAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_finishedform;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        baseActivity = (BaseActivity) getActivity();
        // getArguments() must be non-null here; "data" carries the form id that requestData sends.
        formId = getArguments().getString("data");

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        rvContent = (RecyclerView) findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(baseActivity));
        // getAdapter also assigns contentAdapter, so it must run before requestData, whose
        // response writes into that field.
        rvContent.setAdapter(getAdapter());

        String title = getArguments().getString("title");
        tvTitle.setText(title);

        baseActivity.showDialog(getString(R.string.oaLoading));
        requestData();
    }

    private SectionRecycleAdapter getAdapter() {
        SectionRecycleAdapter sectionRecycleAdapter = new SectionRecycleAdapter();
        // The order of addSection calls is the on-screen order: head, content rows, then bottom.
        sectionRecycleAdapter.addSection(new AdapterHead(baseActivity));
        sectionRecycleAdapter.addSection(contentAdapter =  new ContentAdapter(baseActivity));
        sectionRecycleAdapter.addSection(new AdapterBottom(baseActivity));
        return sectionRecycleAdapter;
    }


    @Override
    protected void lazyLoad() {

    }

    protected void requestData() {

        Requests.finishedFormDetail(new HResponse() {
            @Override
            public void onResponse(String response) {


                // A null result from checkData skips parsing, leaving the content section
                // unchanged.
                String s = Requests.checkData(response);
                if(s!=null){

                    try {

                        ContentBean contentBean = Requests.g.fromJson(s, ContentBean.class);
                        // A parse failure or a failing replace is only printed, and the list keeps
                        // its previous rows.
                        contentAdapter.replace(contentBean.getValues());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                LoginInitHelper.getInstance().checkLogin(getActivity());

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog opened in initAfter before requestData.
                baseActivity.dismissDialog();
            }

        }, formId);

    }

}
