/*
 * The screen for filling in and submitting a flow form. initView reads the formId, flowId and
 * title extras, builds a CenterManager over llContent, and registers this activity as listener and
 * an InnerRunner as runner for CODE_USEFLOW. initData pushes an event carrying both ids;
 * InnerRunner fetches and parses the flow definition and its config, and on success returns them.
 * runEnd then builds the fields and the "who can use" section, while runEndError shows the retry
 * page. submit gathers field values and approvers into JSON, posts them with Requests.subFlow and
 * closes the screen on success.
 */
package com.example.oa.activityuseflow.activityshowflow;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.bridetia.event.Event;
import com.bridetia.event.EventManager;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.ToustHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.bridetia.statichelper.StringHelper;
import com.bridetia.statichelper.Tlog;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperovers;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswoa.R;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.eventrunner.EventCode;
import com.example.oa.frame.activity.InitViewActivity;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.UiHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityUseFlow extends InitViewActivity implements EventManager.EventListener {
    /**
     * Protected so that subclasses such as ActivityReCompileFlow can fill its fields after runEnd.
     */
    protected CenterManager centerManager;
    private String formId;
    private String flowId;
    private LoadingPage loading;
    private LinearLayout llContent;

    @Override
    protected void initParams(com.frame.activity.InitViewActivity.ViewParams params) {
        params.contentId = R.layout.activity_new_show_flow;
        params.showRight = true;
        params.showTitle = true;
        params.showBack = true;
        params.titleId = R.string.useFlow;
        params.rightId = R.string.flow;

    }

    @Override
    protected void initView() {
        super.initView();
        loading = (LoadingPage) findViewById(R.id.loading);
        llContent = (LinearLayout) findViewById(R.id.llContent);
        centerManager = new CenterManager(llContent, this);
        flowId = getIntent().getStringExtra("flowId");
        formId = getIntent().getStringExtra("formId");
        String title=getIntent().getStringExtra("title");
        tvTitle.setText(title);
        loading.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                // Retry simply runs initData again, which pushes a new event.
                initData();
            }
        });
        // The listener is removed in onDestroy; runEnd and runEndError receive the results of
        // events pushed from initData.
        EventManager.getInstance().registEventListener(EventCode.CODE_USEFLOW, this);
        EventManager.getInstance().registEventRunner(EventCode.CODE_USEFLOW, new InnerRunner());
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads only when both ids are non-empty and flowId is not "0"; for example, flowId "0"
        // sends no request and leaves the loading page as laid out.
        if (!TextUtils.isEmpty(formId)&&!TextUtils.isEmpty(flowId)&&!"0".equals(flowId)) {
            showDialog(getString(R.string.oaLoading));
            loading.setVisibility(View.GONE);
            Event event = new Event(EventCode.CODE_USEFLOW);
            // The order formId then flowId must match the indexes 0 and 1 that InnerRunner reads.
            event.setParams(new Object[]{formId, flowId});
            EventManager.getInstance().pushEvent(event);
        }
    }


    @Override
    protected void onRightCLick() {
        super.onRightCLick();
        UiHelper.flowflow(this, flowId);
    }

    public void submit() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("formId", formId);
            // The array is attached before getJson fills it; the object holds that same array, so
            // the values appear in the posted JSON.
            JSONArray array = new JSONArray();
            jsonObject.put("values", array);
            boolean json = centerManager.getJson(array);
            boolean approve = centerManager.getJsonApprover(jsonObject);
            // If either collector reports false, nothing is sent.
            if (!json || !approve) {
                return;//不合格
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (StringHelper.isOk(jsonObject.toString())) {
            //证明有自定义表情
            ToustHelper.getInstance().showToast("暂不支持自定义表情");
        } else {
            //提交
            Tlog.i("getJson : " + jsonObject);
            showDialog("正在提交");
            Requests.subFlow(new HResponse() {
                @Override
                public void onResponse(String response) {
                    Tlog.i(response);
                    // Success is judged only by checkData returning non-null; otherwise the reply
                    // is treated as an error.
                    String s = Requests.checkData(response);
                    if (s != null) {
                        ToustHelper.getInstance().showNormalToast("提交成功!");
                        ActivityUseFlow.this.finish();
                    } else {
                        //解析异常
                        onErrorResponse(new RuntimeException("解析失败"));
                    }
                }

                @Override
                public void onErrorResponse(Throwable e) {
                    super.onErrorResponse(e);
                    // The failure toast appears only when checkLogin returns false.
                    if(!LoginInitHelper.getInstance().checkLogin(ActivityUseFlow.this)){
                        ToustHelper.getInstance().showToast("提交失败,请重试");
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    dismissDialog();
                }
            }, jsonObject.toString(), formId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        centerManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        centerManager.onDestroy();
        EventManager.getInstance().unregistEventListener(EventCode.CODE_USEFLOW, this);
    }

    @Override
    public void runEnd(Event event) {
        loading.setVisibility(View.GONE);
        // Builds the form only while llContent is empty, so a later runEnd does not add the fields
        // a second time.
        if (llContent.getChildCount() == 0) {
            // Return values are looked up by type: the config bean, the flow bean, and the raw
            // config JSON string that InnerRunner added.
            AwaitingAuditContentApperovers configBean = event.findReturnParam(AwaitingAuditContentApperovers.class);
            FlowBean flowBean = event.findReturnParam(FlowBean.class);
            String trueConfig = event.findReturnParam(String.class);
            dismissDialog();
            tvTitle.setText(flowBean.getName());
            List<FlowBean.FieldsInnerBean> trans = CenterManager.trans(flowBean.getFields(), true);
            centerManager.addAll(trans, flowBean, true);
            centerManager.addWhoCanUse(configBean, trueConfig);
        }
    }


    @Override
    public void runEndError(Event event) {
        dismissDialog();
        // Image 2 marks a failure; the visible page offers retry, which calls initData.
        loading.setLodingImg(2);
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Static, so it keeps no reference to the activity and works only from the event's params.
     */
    private static class InnerRunner implements EventManager.EventRunner {
        @Override
        public void runEvent(Event event) throws Throwable {
            String formId = (String) event.getParams()[0];
            String flowId = (String) event.getParams()[1];
            // Both requests run one after the other inside runEvent, and each reply is checked and
            // then parsed.
            String flow = Requests.syncFlow(formId);
            String flowConfig = Requests.syncFlowConfig(flowId);
            String trueFlow = Requests.checkData(flow);
            String trueConfig = Requests.checkData(flowConfig);
            AwaitingAuditContentApperovers confitBean = Requests.g.fromJson(trueConfig, AwaitingAuditContentApperovers.class);
            FlowBean flowBean = Requests.g.fromJson(trueFlow, FlowBean.class);
            // If either parse gives null, the event is returned without setIsSuccess(true) and
            // without return params.
            if (confitBean == null || flowBean == null) {
                return;
            } else {
                event.setIsSuccess(true);
                // Three return values are added, one of each type, so runEnd can find each by its
                // class.
                event.addReturnParam(confitBean);
                event.addReturnParam(flowBean);
                event.addReturnParam(trueConfig);
            }
        }
    }


}
