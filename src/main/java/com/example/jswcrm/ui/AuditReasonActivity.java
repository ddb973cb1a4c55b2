/*
 * Lets the user confirm approval of a pending audit item, with a remark, and submits it for the
 * item identified by fiuuid. When the item carries a non-empty list of candidate approvers, the
 * user is first sent to AddAuditStepsActivity to pick the next approvers, and the picked list is
 * sent along. Otherwise the approval goes out at once. Both paths build the same request map and
 * go through submitAudit. A successful reply closes this screen with result code 101.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.andexert.library.RippleView;
import com.bridetia.activity.BaseActivity;
import com.example.base_library.authority.ApproverAudits;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.AwaitingAudit;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.data_library.InterfaceAddress;
import com.example.data_library.contractSteps.step.Approvers;
import com.example.jswcrm.R;
import com.example.jswcrm.json.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 审核原因
 */
public class AuditReasonActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {

    AwaitingAudit awaitingAudit;

    EditText et_content;

    String fiuuid;

    /**
     * Shared callback for every submission; only errCode 0 closes the screen, any other code or a
     * failed call just hides the progress dialog and leaves the user here to retry.
     */
    NetWorkRequest netWorkRequest = new NetWorkRequest(this, new INetWorkData() {
        @Override
        public void success(String obj, int wat) {
            dismissDialog();
            Result result = JSON.parseObject(obj, Result.class);
            if (result.getErrCode() == 0) {
                Intent intent = new Intent();
                setResult(101, intent);
                finish();
                Toast.makeText(AuditReasonActivity.this, "流程审核成功!", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void accessFailure(int wat) {
            dismissDialog();
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_reason;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Both extras must be present; the audit item drives the branch in onComplete and fiuuid
        // is the id passed to approvalSubmit.
        awaitingAudit = (AwaitingAudit) bundle.getSerializable("awaitingAudit");
        fiuuid = bundle.getString("fiuuid");
        ((TextView) getView(R.id.base_title)).setText("选择审批人");
        RippleView audit_ok = (RippleView) getView(R.id.audit_ok);
        audit_ok.setOnRippleCompleteListener(this);
        et_content = (EditText) getView(R.id.et_content);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        //判断是否有多个审核人选择
        if (awaitingAudit.getContent() != null && awaitingAudit.getContent().getApperovers() != null && awaitingAudit.getContent().getApperovers().getApprovers() != null && awaitingAudit.getContent().getApperovers().getApprovers().size() > 0) {
            Intent intent = new Intent(this, AddAuditStepsActivity.class);
            bundle.putSerializable("Apperovers", awaitingAudit.getContent().getApperovers());
            bundle.putString("audit", "contracts");
            intent.putExtras(bundle);
            // Request code 102 pairs with the resultCode check in onActivityResult, which expects
            // the picker to answer with 102.
            startActivityForResult(intent, 102);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("auditStatus", "Audited");
            map.put("remarkes", et_content.getText().toString());
            // An empty rejectStepIndex together with status Audited marks this as an approval, not
            // a rejection.
            map.put("rejectStepIndex", "");
            submitAudit(map);
        }
    }

    /**
     * 提交审批
     */
    void submitAudit(Map<String, Object> map) {
        showDialog("提交中...");
        InterfaceAddress.getInstance().approvalSubmit(netWorkRequest, fiuuid, map);
    }

    /**
     * Rebuilt from scratch on each picker result so repeated picks do not pile up.
     */
    ArrayList<ApproverAudits> auditsesPerson = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Keyed on the result code, not the request code; any exception here, such as a null
            // data intent, is caught and ignored, so nothing is submitted.
            if (102 == resultCode) {
                ArrayList<Approvers> approversArrayList = (ArrayList<Approvers>) data.getExtras().getSerializable("list");
                auditsesPerson.clear();
                for (int i = 0; i < approversArrayList.size(); i++) {
                    ApproverAudits audits = new ApproverAudits();
                    audits.setName(approversArrayList.get(i).getName());
                    audits.setUid(approversArrayList.get(i).getId());
                    audits.setStaffUuid(approversArrayList.get(i).getStaffUuid());
                    //公司uuid
                    audits.setCompanyUuid(AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getCompany_uuid());
                    //岗位id
                    audits.setPostCode(approversArrayList.get(i).getPostUuid());
                    auditsesPerson.add(audits);
                }

                Map<String, Object> map = new HashMap<>();
                map.put("auditStatus", "Audited");
                map.put("remarkes", et_content.getText().toString());
                map.put("rejectStepIndex", "");
                // The picker can return an empty list; then the user is told to choose an approver
                // and nothing is sent.
                if (auditsesPerson.size() <= 0) {
                    Toast.makeText(this, "请选择审批人.", Toast.LENGTH_LONG).show();
                } else {
                    map.put("approverAudits", auditsesPerson);
                    submitAudit(map);
                }

            }
        } catch (Exception e) {

        }
    }
}
