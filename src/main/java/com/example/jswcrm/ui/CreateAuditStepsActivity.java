/*
 * Builds the ordered list of approval steps for one flow configuration, chosen by the "setting"
 * extra. Startup fetches the existing steps (request code 101), and onHandleMessage turns each
 * step's approvers into StaffSubmit display entries. New steps come back from
 * AddAuditStepsActivity through onActivityResult. Rows can be reordered by dragging or removed by
 * swiping. Every path edits the same arrayList that is handed to the adapter, and "next" passes
 * that list, in its current order, on to SettingCaoSongRenActivity.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.itemtouch.DefaultItemTouchHelpCallback;
import com.example.control_library.itemtouch.DefaultItemTouchHelper;
import com.example.data_library.contractSteps.ContractSteps;
import com.example.data_library.contractSteps.ContractStepsContentSteps;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.data_library.contractSteps.step.Approvers;
import com.example.data_library.contractSteps.step.StepStaffDepartment;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.CreateAuditStepsAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class CreateAuditStepsActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {

    RecyclerView create_audit_steps_list;
    CreateAuditStepsAdapter auditStepsAdapter;
    RippleView create_audit_steps;
    Map<String, String> toKen;
    TextView next_Step;
    String setting;

    ArrayList<Approvers> approverses = new ArrayList<>();
    /**
     * The single source of steps: the touch callbacks index into it by adapter position, and
     * setArrayList hands it to the adapter, so list order is the order shown and the order passed
     * on.
     */
    ArrayList<StepStaffDepartment> arrayList=new ArrayList<>();

    private DefaultItemTouchHelper itemTouchHelper;

    /**
     * Called by DefaultItemTouchHelper during a drag or swipe, with positions taken from the
     * adapter.
     */
    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {

        @Override
        public boolean onMove(int srcPosition, int targetPosition) {

            if (arrayList != null) {
                // 更换数据源中的数据Item的位置
                Collections.swap(arrayList, srcPosition, targetPosition);
                // 更新UI中的Item的位置，主要是给用户看到交互效果
                auditStepsAdapter.notifyItemMoved(srcPosition, targetPosition);
                // Both rows are re-bound after the move notification so anything drawn from a
                // row's position is redrawn for its new place.
                auditStepsAdapter.notifyItemChanged(srcPosition);
                auditStepsAdapter.notifyItemChanged(targetPosition);
                // True tells the helper the move was accepted; false (no list) refuses it.
                return true;
            }
            return false;
        }



        @Override
        public void onSwiped(int adapterPosition) {
            // 滑动删除的时候，移除数据
            if (arrayList != null) {
                // The step is dropped from the data first so the removal notification matches the
                // list's new size.
                arrayList.remove(adapterPosition);
                // 刷新数据
                auditStepsAdapter.notifyItemRemoved(adapterPosition);
                auditStepsAdapter.notifyItemChanged(adapterPosition);
            }
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_create_audit_steps;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        // Requires extras containing "setting"; its value is appended to the config request path
        // and chooses the audit type in onComplete.
        setting = getIntent().getExtras().getString("setting");
        auditStepsAdapter = new CreateAuditStepsAdapter();
        this.toKen = MyToken.getInstance().getMapToken();

        create_audit_steps_list = (RecyclerView) findViewById(R.id.create_audit_steps_list);
        create_audit_steps_list.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        create_audit_steps_list.setAdapter(auditStepsAdapter);

        //拖动控件
        itemTouchHelper = new DefaultItemTouchHelper(onItemTouchCallbackListener);
        itemTouchHelper.attachToRecyclerView(create_audit_steps_list);
        auditStepsAdapter.setItemTouchHelper(itemTouchHelper);

        // Drag reorders steps and swipe deletes them; both go through onItemTouchCallbackListener.
        itemTouchHelper.setDragEnable(true);
        itemTouchHelper.setSwipeEnable(true);

        //新增审批步骤
        create_audit_steps = (RippleView) findViewById(R.id.create_audit_steps);
        create_audit_steps.setOnRippleCompleteListener(this);

        next_Step = (TextView) findViewById(R.id.next_Step);
        next_Step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // Sends the list as it stands now, including any reordering or deletions.
                bundle.putSerializable("list", arrayList);
                bundle.putString("setting", setting);
                openActivity(SettingCaoSongRenActivity.class, bundle,102);
            }
        });


        showDialog("数据获取中...");

        // Request code 101 makes the server reply arrive in onHandleMessage with what == 101.
        myStringRequest("https://203.0.113.10:37777/api/oa/flow/config/" + setting, toKen.get("access_token"), 101);
    }


    @Override
    public void onComplete(RippleView rippleView) {

        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        // Only "contract" and "order" add an "audit" extra; any other setting opens the add screen
        // without it.
        if (setting.equals("contract"))
        {

            bundle1.putString("audit","config");
        }else if (setting.equals("order"))
        {
            bundle1.putString("audit","order");
        }
        openActivity(AddAuditStepsActivity.class, bundle1,101);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode, not requestCode: 101 is the result the add screen returns with a
        // new step.
        if(resultCode == 101){

            Bundle bundle = data.getExtras();
            StepStaffDepartment stepStaffDepartment = new StepStaffDepartment();

            // The returned step is built from three extras ("list", "arrayList", "title") and is
            // appended after all existing steps.
            approverses = (ArrayList<Approvers>) bundle.getSerializable("list");
            stepStaffDepartment.arrayList = ((ArrayList<StaffSubmit>) bundle.getSerializable("arrayList"));
            stepStaffDepartment.approvers = approverses;
            stepStaffDepartment.title = bundle.getString("title");
            arrayList.add(stepStaffDepartment);
            auditStepsAdapter.setArrayList(arrayList);

        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);

        // The loading dialog opened in initAfter is closed for every message, whatever its code.
        dismissDialog();

        if(msg.what == 101) {

            Gson gson = new Gson();

            ContractSteps contractSteps = gson.fromJson(msg.obj.toString(), ContractSteps.class);

            // Steps are added only when errCode is 0 and content is present; otherwise the list
            // stays empty.
            if (contractSteps.getErrCode() == 0 && contractSteps.getContent()!=null) {

                if (contractSteps.getContent().getSteps().size() > 0) {

                    for (ContractStepsContentSteps contractStepsContentSteps : contractSteps.getContent().getSteps()) {

                        StepStaffDepartment stepStaffDepartment = new StepStaffDepartment();
                        stepStaffDepartment.title = contractStepsContentSteps.getName();
                        stepStaffDepartment.approvers = contractStepsContentSteps.getApprovers();

                        ArrayList<StaffSubmit> staffSubmits = new ArrayList<>();

                        // Each approver type becomes one display entry. "department_post", for
                        // example, gets its name, post uuid and department id, while an
                        // unrecognised type still adds an entry with no fields set.
                        for (Approvers approvers : contractStepsContentSteps.getApprovers()) {

                            StaffSubmit staffSubmit = new StaffSubmit();
                            if (approvers.getType().equals("report")) {
                                staffSubmit.setName("发送到发起人的汇报对象");
                                staffSubmit.setStaff_uuid(approvers.getStaffUuid());
                            } else if ("department_manager".equals(approvers.getType())) {
                                staffSubmit.setName("发送到发起人所属的部门经理");
                            } else if ("select".equals(approvers.getType())) {
                                staffSubmit.setName("提交人自己选择");
                            } else if ("department_post".equals(approvers.getType())) {
                                staffSubmit.setName(approvers.getName());
                                staffSubmit.setPostUuid(approvers.getPostUuid());
                                staffSubmit.setDepartmentId(approvers.getDepartmentId());
                            } else if ("staff".equals(approvers.getType())) {
                                staffSubmit.setName(approvers.getName());
                                staffSubmit.setStaff_uuid(approvers.getStaffUuid());
                                staffSubmit.setPostUuid(approvers.getPostUuid());
                            }
                            staffSubmits.add(staffSubmit);
                        }

                        stepStaffDepartment.arrayList = staffSubmits;
                        // Server steps are appended in server order after anything already in the
                        // list.
                        arrayList.add(stepStaffDepartment);
                    }

                    auditStepsAdapter.setArrayList(arrayList);

                }
            }



        }

    }
}
