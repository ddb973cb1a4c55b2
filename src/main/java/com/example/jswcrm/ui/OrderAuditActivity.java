/*
 * Shows one order in an approval flow and lets the user approve, reject or resubmit it. On start
 * it reads the "content" flow instance and sends two requests: the order details (101), which fill
 * the header and OrderInformation, and the flow instance (102), whose steps feed
 * ContractAuditAdapter and set which action bars show. Decisions are posted through submitAudit,
 * or after child screens return to onActivityResult. Audit replies (103 approve, 104 reject) close
 * the screen with result 101 on success. awaitingAudit and auditsesPerson are shared by the click
 * handler, the response handler and onActivityResult.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.authority.ApproverAudits;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.authority.authent.authority.AwaitingAudit;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperovers;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperoversApprovers;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentSteps;
import com.example.base_library.token.MyToken;
import com.example.data_library.contractSteps.step.Approvers;
import com.example.data_library.flowInstance.FlowInstanceContent;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ContractAuditAdapter;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.orders.OrdersAuditing;
import com.example.jswcrm.json.orders.OrdersAuditingContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 订单审批
 */
public class OrderAuditActivity extends BaseActivity implements RippleView.OnRippleCompleteListener{

    RecyclerView caList;
    ContractAuditAdapter auditAdapter;
    /**
     * List mode from the caller: "check" shows the approve/reject bar, "mine" can show resubmit,
     * and "finish" and "cc" keep the bar hidden.
     */
    String type;
    RippleView onclick_im;
    RippleView audit_ok;
    RippleView audit_no;//拒绝
    /**
     * Required extra; its source id keys the order request, and its uuid keys the flow-instance
     * and check requests.
     */
    FlowInstanceContent content;//流程详细信息
    /**
     * Must be loaded by the 102 response before audit_ok is handled, since the approve branch
     * dereferences it.
     */
    AwaitingAudit awaitingAudit;
    TextView order_name_circle;
    TextView order_name;
    TextView order_department;
    Map<String, String> toKen;
    OrderInformation order_information;//订单信息
    /**
     * Last parsed order response; resubmit proceeds only when it is non-null, and passes it on as
     * "contractDetails".
     */
    OrdersAuditing ordersAuditing;
    Authority authority;//登录用户信息
    /**
     * Approvers for the next step, built either from single-staff matches in onComplete or from
     * the picker result in onActivityResult, then sent as approverAudits.
     */
    ArrayList<ApproverAudits> auditsesPerson = new ArrayList<>();//提交的审批人
    RippleView audit_Resubmit;//重新提交
    LinearLayout bottom_ll;
    LinearLayout  bottom_resubmit_ll;
    /**
     * Passed to ContractAuditAdapter along with type.
     */
    String status;//审批状态

    @Override
    public int getLayoutResource() {
        return R.layout.activity_order_audit;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        toKen = MyToken.getInstance().getMapToken();
        Bundle bundle = getIntent().getExtras();
        authority = AuthorityBean.getInstance().getAuthority();
        content = (FlowInstanceContent) bundle.getSerializable("content");
        type = bundle.getString("type");
        status = bundle.getString("status");
        bottom_ll = (LinearLayout) findViewById(R.id.bottom_ll);
        bottom_resubmit_ll = (LinearLayout) findViewById(R.id.bottom_resubmit_ll);
        // The resubmit bar starts hidden; the 102 handler shows it for "mine" when a step was
        // rejected.
        bottom_resubmit_ll.setVisibility(View.GONE);
        audit_Resubmit = (RippleView) findViewById(R.id.audit_Resubmit);
        audit_Resubmit.setOnRippleCompleteListener(this);
        caList = (RecyclerView) findViewById(R.id.audit_technological_process);//审批流程
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        caList.setHasFixedSize(true);
        // The steps list does not take part in nested scrolling, and auto-measure sizes it to its
        // content.
        caList.setNestedScrollingEnabled(false);
        caList.setLayoutManager(linearLayoutManager);
        auditAdapter = new ContractAuditAdapter(type, this, status);
        caList.setAdapter(auditAdapter);
        onclick_im = (RippleView) findViewById(R.id.onclick_im);
        onclick_im.setOnRippleCompleteListener(this);
        order_name_circle = (TextView) findViewById(R.id.order_name_circle);
        order_name = (TextView) findViewById(R.id.order_name);
        order_department = (TextView) findViewById(R.id.order_department);
        audit_ok = (RippleView) findViewById(R.id.audit_ok);//提交审核
        audit_ok.setOnRippleCompleteListener(this);
        audit_no = (RippleView) findViewById(R.id.audit_no);//拒绝
        audit_no.setOnRippleCompleteListener(this);
        order_information = (OrderInformation) findViewById(R.id.order_information);//订单信息

        // Both requests go out together and can complete in either order; the dialog is dismissed
        // by whichever response arrives first.
        showDialog("订单读取中...");
        myStringRequest("https://203.0.113.10:37777/api/orders/" + content.getSourceId(), toKen.get("access_token"), 101);
        // The action bar stays hidden until the flow-instance response sets its visibility from
        // type.
        bottom_ll.setVisibility(View.GONE);
        myStringRequest("https://203.0.113.10:37777/api/oa/flow-instance/" + content.getUuid(), toKen.get("access_token"), 102);

    }

    @Override
    public void onComplete(RippleView view) {
        switch (view.getId()) {
            case R.id.onclick_im:

                break;
            case R.id.audit_ok:
                // This bundle is used only if the approver picker has to be opened.
                Bundle bundle = new Bundle();
                bundle.putString("type", "4");
                // Approvers defined for the next step: each must resolve to exactly one staff
                // member for a direct approval, otherwise the user picks them.
                if (awaitingAudit.getContent() != null && awaitingAudit.getContent().getApperovers() != null && awaitingAudit.getContent().getApperovers().getApprovers() != null && awaitingAudit.getContent().getApperovers().getApprovers().size() > 0) {
                    AwaitingAuditContentApperovers contentApperovers = awaitingAudit.getContent().getApperovers();
                    ArrayList<AwaitingAuditContentApperoversApprovers> approverses = awaitingAudit.getContent().getApperovers().getApprovers();
                    // Ends true only if the loop finishes with every approver matched; any
                    // fallback sets it false, so no request is sent from here.
                    Boolean staff = false;
                    // Cleared so entries from a previous attempt are not sent again.
                    auditsesPerson.clear();
                    for (int i = 0; i < approverses.size(); i++) {
                        // staffMap is keyed by the approver id as a string; for example, id 7 is
                        // looked up as "7".
                        if (contentApperovers.getStaffMap().containsKey(String.valueOf(approverses.get(i).getId()))) {
                            // Exactly one candidate is taken as the approver; zero or several
                            // candidates fall through to the picker.
                            if (contentApperovers.getStaffMap().get(String.valueOf(approverses.get(i).getId())).size() == 1) {
                                staff = true;
                                ApproverAudits audits = new ApproverAudits();
                                audits.setName(contentApperovers.getStaffMap().get(String.valueOf(approverses.get(i).getId())).get(0).getName());
                                audits.setUid(contentApperovers.getStaffMap().get(String.valueOf(approverses.get(i).getId())).get(0).getUid());
                                audits.setStaffUuid(contentApperovers.getStaffMap().get(String.valueOf(approverses.get(i).getId())).get(0).getStaffUuid());
                                // The company uuid comes from the logged-in user, not from the
                                // staff record.
                                audits.setCompanyUuid(authority.getContent().getEmployee().getCompany_uuid());
                                audits.setPostCode(contentApperovers.getStaffMap().get(String.valueOf(approverses.get(i).getId())).get(0).getPostCode());
                                auditsesPerson.add(audits);

                            } else {
                                staff = false;
                                auditsesPerson.clear();
                                bundle.putSerializable("Apperovers", awaitingAudit.getContent().getApperovers());
                                bundle.putString("audit", "orders");
                                // The picker's result arrives in onActivityResult; result code 102
                                // with a "list" extra is turned into approverAudits there.
                                openActivity(AddAuditStepsActivity.class, bundle, 102);
                                // This break leaves the for loop, not the switch, and with staff
                                // false the submit below is skipped. Example: approvers A and B,
                                // where A maps to one staff member and B to two. A is added, then
                                // B opens the picker and the list is cleared.
                                break;
                            }
                        } else {
                            staff = false;
                            auditsesPerson.clear();
                            bundle.putSerializable("Apperovers", awaitingAudit.getContent().getApperovers());
                            bundle.putString("audit", "orders");
                            openActivity(AddAuditStepsActivity.class, bundle, 102);
                            // An approver id missing from staffMap takes the same fallback as
                            // above.
                            break;
                        }
                    }
                    if (staff) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("auditStatus", "Audited");
                        map.put("remarkes", "");
                        // Remarks and rejectStepIndex stay empty for an approval; a rejection sets
                        // both in onActivityResult.
                        map.put("rejectStepIndex", "");
                        map.put("approverAudits", auditsesPerson);
                        submitAudit(map, 103);
                    }
                } else {
                    // No approvers defined for the next step, so it approves without
                    // approverAudits.
                    Map<String, Object> map = new HashMap<>();
                    map.put("auditStatus", "Audited");
                    map.put("remarkes", "");
                    map.put("rejectStepIndex", "");
                    submitAudit(map, 103);
                }

                break;
            case R.id.audit_no:
                // The reject reason comes back through onActivityResult with result code 101.
                openActivity(ContractRejectContentActivity.class, 101);
                break;
            case R.id.audit_Resubmit://重新提交
                // Ignored until the order response has been parsed.
                if (ordersAuditing != null) {
                    bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putSerializable("contractDetails", ordersAuditing);
                    // Opens the edit screen in mode "2" with the loaded order.
                    openActivity(AddClietnContractActivity.class, bundle, 103);
                }
                break;

        }
    }

    /**
     * 提交审核
     */
    void submitAudit(Map<String, Object> map, int code) {
        showDialog("提交中...");
        myStringRequestPost("https://203.0.113.10:37777/api/oa/flow-instance/" + content.getUuid() + "/check", map, toKen.get("access_token"), code);
    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Runs on every response, so the first of the two start-up replies already hides the
        // dialog.
        dismissDialog();
        if (msg.what == 101) {
            Gson gson = new Gson();
            ordersAuditing = gson.fromJson(msg.obj.toString(), OrdersAuditing.class);
            // Name, circle label and department all come from the operation fields; null content
            // leaves the views as they were.
            if (ordersAuditing.getContent() != null) {
                OrdersAuditingContent contentContent = ordersAuditing.getContent();
                order_name_circle.setText(contentContent.getOperationName());
                order_name.setText(contentContent.getOperationName());
                order_department.setText(contentContent.getOperationDepartmentName());
                order_information.initData(contentContent);
            }
        } else if (102 == msg.what) {
            // Only "check" shows the approve/reject bar; other types leave it hidden as set in
            // initAfter. type must be non-null here.
            if (type.equals("check")) {//待审批界面
                bottom_ll.setVisibility(View.VISIBLE);
            } else if (type.equals("finish")) {//已审批界面
                bottom_ll.setVisibility(View.GONE);
            } else if (type.equals("cc")) {//抄送
                bottom_ll.setVisibility(View.GONE);
            } else if (type.equals("mine")) {//我的申请
                bottom_ll.setVisibility(View.GONE);
            }


            Gson gson = new Gson();
            awaitingAudit = gson.fromJson(msg.obj.toString(), AwaitingAudit.class);
            // Content must carry a steps list; an empty list leaves the adapter unchanged.
            if (awaitingAudit.getContent() != null && awaitingAudit.getContent().getSteps().size() > 0) {
                ArrayList<AwaitingAuditContentSteps> auditContentStepses = awaitingAudit.getContent().getSteps();

                // Finds the first step where any approver has no audit status yet, which is the
                // pending step.
                int position = -1;
                for (int i = 0; i < awaitingAudit.getContent().getSteps().size(); i++) {
                    Boolean ft = false;
                    for (int j = 0; j < awaitingAudit.getContent().getSteps().get(i).getApproverAuditValues().size(); j++) {
                        if (awaitingAudit.getContent().getSteps().get(i).getApproverAuditValues().get(j).getAuditStatus() == null) {
                            ft = true;
                        }
                    }
                    if (ft) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0 && position < awaitingAudit.getContent().getSteps().size()) {
                    // Drops that pending step from the parsed list in place. Example: steps
                    // [audited, audited, pending, pending] lose index 2, and the later pending
                    // step stays.
                    auditContentStepses.remove(position);
                }

                // Stops at the first step that contains a Reject; for "mine" this reveals the
                // resubmit bar.
                for (int i = 0; i < auditContentStepses.size(); i++) {
                    Boolean ft = false;
                    for (int j = 0; j < auditContentStepses.get(i).getApproverAuditValues().size(); j++) {
                        if ("Reject".equals(auditContentStepses.get(i).getApproverAuditValues().get(j).getAuditStatus())) {
                            ft = true;
                            if ("mine".equals(type)) {//重新提交
                                bottom_resubmit_ll.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                    if (ft) {
                        break;
                    }
                }


                // The adapter gets an empty map when the flow has no approver data.
                if (awaitingAudit.getContent().getApperovers() != null) {
                    auditAdapter.setAuditValues(auditContentStepses, awaitingAudit.getContent().getApperovers().getStaffMap());
                } else {
                    auditAdapter.setAuditValues(auditContentStepses, new HashMap<>());
                }
            }
        } else if (103 == msg.what) {//订单审批
            Gson gson = new Gson();
            Result result = gson.fromJson(msg.obj.toString(), Result.class);
            // On errCode 0 the caller receives result 101 and the screen closes; the server
            // message is toasted in every case.
            if (result.getErrCode() == 0) {
                Intent intent = new Intent();
                setResult(101, intent);
                finish();
            }
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
        } else if (104 == msg.what) {//拒绝订单审批
            // The reject reply is handled the same way as the approval reply.
            Gson gson = new Gson();
            Result result = gson.fromJson(msg.obj.toString(), Result.class);
            if (result.getErrCode() == 0) {
                Intent intent = new Intent();
                setResult(101, intent);
                finish();
            }
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on result code: 101 carries a reject reason in the "content" extra, 102 carries
        // chosen approvers in the "list" extra.
        if (resultCode == 101) {//订单拒绝审核
            String content = data.getExtras().getString("content");
            Map<String, Object> map = new HashMap<>();
            map.put("auditStatus", "Reject");
            map.put("remarkes", content);//拒绝原因
            // A rejection is sent with rejectStepIndex "0" and the entered reason as remarks.
            map.put("rejectStepIndex", "0");
            submitAudit(map, 104);
        } else if (102 == resultCode) {//选择审批人后通过审批
            ArrayList<Approvers> approversArrayList = (ArrayList<Approvers>) data.getExtras().getSerializable("list");
            // auditsesPerson was cleared before the picker opened, so it holds only these picks;
            // uid takes the approver id and postCode takes its post uuid.
            for (int i = 0; i < approversArrayList.size(); i++) {
                ApproverAudits audits = new ApproverAudits();
                audits.setName(approversArrayList.get(i).getName());
                audits.setUid(approversArrayList.get(i).getId());
                audits.setStaffUuid(approversArrayList.get(i).getStaffUuid());
                audits.setCompanyUuid(authority.getContent().getEmployee().getCompany_uuid());
                audits.setPostCode(approversArrayList.get(i).getPostUuid());
                auditsesPerson.add(audits);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("auditStatus", "Audited");
            map.put("remarkes", "");
            map.put("rejectStepIndex", "");
            map.put("approverAudits", auditsesPerson);
            submitAudit(map, 103);
        }
    }
}
