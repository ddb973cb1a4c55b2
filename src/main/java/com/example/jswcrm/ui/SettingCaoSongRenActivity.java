/*
 * Lets the user add copy (cc) recipients to an approval flow and then submit the whole flow to the
 * server. The steps come in through the "list" extra and the flow kind through "setting". Each
 * return from the picker adds one Approvers entry to approverses and one label to content, and the
 * joined labels are shown in caosongren. On confirm, onClick posts a map of name, type, introduce,
 * steps and ccStaffs; onHandleMessage shows the server message for reply 101 and closes the screen
 * when errCode is 0.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.data_library.contractSteps.step.Approvers;
import com.example.data_library.contractSteps.step.StepStaffDepartment;
import com.example.jswcrm.R;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.steps.Steps;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 *
 *
 * 抄送人设置module
 *
 *
 *
 * */
public class SettingCaoSongRenActivity extends BaseActivity implements View.OnClickListener{

    TextView caosongren;
    TextView confirm_selection;
    RippleView select_departments;

    Map<String, String> toKen;

    ArrayList<StepStaffDepartment> arrayList = new ArrayList<>();
    /**
     * Expected to be "contract" or "order"; any other value leaves name and type out of the
     * submitted map, and a null value makes onClick throw at setting.equals.
     */
    String setting;
    /**
     * Accumulates across every picker return and is not cleared anywhere here, so choosing the
     * same option twice adds two entries.
     */
    ArrayList<Approvers> approverses = new ArrayList<>();
    /**
     * Display labels kept in step with approverses, one added per pick, and joined with "、" into
     * caosongren.
     */
    ArrayList<String> content = new ArrayList<>();


    @Override
    public int getLayoutResource() {
        return R.layout.activity_setting_cao_song_ren;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        toKen = MyToken.getInstance().getMapToken();

        Bundle bundle = getIntent().getExtras();
        arrayList = (ArrayList<StepStaffDepartment>) bundle.getSerializable("list");
        setting = bundle.getString("setting");

        caosongren = (TextView) findViewById(R.id.caosongren);
        confirm_selection = (TextView) findViewById(R.id.confirm_selection);
        confirm_selection.setOnClickListener(this);

        select_departments = (RippleView) findViewById(R.id.select_departments);
        select_departments.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // 抄送人设置 -- (选择部门)

                openActivity(SelectAuditorActivity.class, 101);

            }
        });

    }

    @Override
    public void onClick(View v) {
        // 确认提交

        showDialog("流程提交中...");
        Map<String, Object> map = new HashMap<>();
        if (setting.equals("contract")) {
            map.put("name", "合同的审批流程");
            map.put("type", "contract");
        }else if (setting.equals("order")) {
            map.put("name", "订单的审批流程");
            map.put("type", "order");
        }
        map.put("introduce", "");

        ArrayList<Steps> steps = new ArrayList<>();//审批方法
        for (StepStaffDepartment stepStaffDepartment : arrayList) {
            Steps steps1 = new Steps();
            steps1.name = stepStaffDepartment.title;
            // Sets every approver id to null before sending. Because steps1.approvers below points
            // to the same list, this also changes the objects held in arrayList.
            for (int i = 0; i < stepStaffDepartment.approvers.size(); i++) {
                stepStaffDepartment.approvers.get(i).setId(null);
            }
            steps1.approvers = stepStaffDepartment.approvers;
            steps.add(steps1);
        }
        map.put("steps", steps);
        map.put("ccStaffs", approverses);

        myStringRequestPost("https://203.0.113.1:37777/api/oa/flow", map, toKen.get("access_token"), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Tests resultCode rather than requestCode, so any child activity that finishes with
        // result 101 is treated as a recipient pick.
        if (101 == resultCode) {

            // Seeds content with text already shown in caosongren when nothing has been recorded
            // yet, so the rebuilt text below keeps it.
            if (content.isEmpty() && !TextUtils.isEmpty(caosongren.getText().toString())) {
                content.add(caosongren.getText().toString());
            }

            Bundle bundle = data.getExtras();
            String type = bundle.getString("type");
            if ("1".equals(type)) {
                Approvers approvers = new Approvers();
                approvers.type = "report";
                approverses.add(approvers);
                content.add("发送到发起人的汇报对象");
            }else if ("2".equals(type)) {
                Approvers approvers = new Approvers();
                approvers.type = "department_manager";
                content.add("发送到发起人所属的部门经理");
                approverses.add(approvers);
            }else if ("3".equals(type)) {
                content.add("提交人自己选择");
                Approvers approvers = new Approvers();
                approvers.type = "select";
                approverses.add(approvers);
            }else if ("4".equals(type)) {

                StaffSubmit staffSubmits1 = (StaffSubmit) bundle.getSerializable("staffSubmits1");
                StaffSubmit staffSubmits2 = (StaffSubmit) bundle.getSerializable("staffSubmits2");

                Approvers approvers = new Approvers();
                approvers.type = "department_post";
                approvers.departmentId = staffSubmits1.getTargetId();
                approvers.postUuid = staffSubmits2.getPostUuid();

                // Joins the department and post names, e.g. "Sales" and "Manager" give
                // "Sales、Manager"; a null department name gives just "Manager".
                approvers.name = (staffSubmits1.getName() == null ? "" : staffSubmits1.getName() + "、") +  staffSubmits2.getName();
                content.add(approvers.name);
                approverses.add(approvers);
            } else if ("5".equals(type)) {

                StaffSubmit staffSubmits = (StaffSubmit) bundle.getSerializable("staffSubmits");
                Approvers approvers = new Approvers();
                approvers.type = "staff";
                approvers.staffUuid = staffSubmits.getTargetId();
                approvers.name = staffSubmits.getName();

                content.add(approvers.name);
                approverses.add(approvers);
            }

            // Joins the labels with "、" between them and none at the end, e.g. ["A","B","C"]
            // becomes "A、B、C" and a single label stays unchanged.
            String csg = "";
            for (int i = 0; i < content.size(); i++) {
                if (i == content.size() - 1) {
                    csg += content.get(i);
                } else {
                    csg += content.get(i) + "、";
                }
            }
            caosongren.setText(csg);

        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The progress dialog opened in onClick is dismissed for every message, but only reply 101
        // is parsed.
        dismissDialog();

        if (msg.what == 101) {
            Gson gson = new Gson();
            Result result = gson.fromJson(msg.obj.toString(), Result.class);
            Toast.makeText(SettingCaoSongRenActivity.this, result.getMsg(), Toast.LENGTH_LONG).show();

            if (result.getErrCode() == 0) {
                finish();
            }
        }
    }
}
