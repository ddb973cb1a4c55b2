/*
 * Builds the approver or carbon-copy list for one audit step and returns it to the calling screen,
 * in a mode chosen by the "type" extra. initAfter reads the extras and wires the views. For type
 * "4" it fills the lists at once from a serialized "Apperovers" extra; for types "2" and "3" it
 * requests the audit config, which onHandleMessage parses under code 101. The shared lists are
 * arrayList, the StaffSubmit rows handed to the adapter, and approverses, the Approvers entries
 * sent back. onActivityResult adds or updates entries picked on the selector screen, and the
 * determine button packs the result with a code chosen by type.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.authority.ApproverAudits;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperovers;
import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperoversApprovers;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLayoutManager;
import com.example.data_library.contractSteps.ContractStepsContentSteps;
import com.example.data_library.contractSteps.staff.StaffListContent;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.data_library.contractSteps.step.Approvers;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.AddAuditStepsAdapter;
import com.example.jswcrm.json.contractsConfig.ContractsConfig;
import com.example.jswcrm.json.contractsConfig.ContractsConfigContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

public class AddAuditStepsActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {
    RippleView add_superior;
    RecyclerView audit_steps_list;
    AddAuditStepsAdapter addAuditStepsAdapter;
    /**
     * Token map from MyToken; its "access_token" entry is sent with both config requests.
     */
    Map<String, String> toKen;
    /**
     * Value of the "audit" extra, inserted into the config request path.
     */
    String audit;
    ArrayList<ApproverAudits> approverAuditses = new ArrayList<>();
    /**
     * Approvers entries returned under "list" by the determine button for every type.
     */
    ArrayList<Approvers> approverses = new ArrayList<>();
    /**
     * StaffSubmit rows shown through the adapter; returned under "arrayList" only when type is
     * "1".
     */
    ArrayList<StaffSubmit> arrayList = new ArrayList<>();

    TextView add_client_title;
    TextView determine;
    /**
     * Mode from the extras: it picks the setup branch in initAfter and the result code (type "1"
     * gives 101, "2" and "4" give 102, "3" gives 103).
     */
    String type;
    EditText inputStep;
    LinearLayout audit_steps_title;
    /**
     * Last parsed config response; its staff map is looked up by approver id as a string.
     */
    ContractsConfig contractsConfig;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_audit_steps;
    }


    /**
     * Assigned only for type "2"; the visibility check at the end of initAfter reads it only in
     * that case, because the || there short-circuits for every other type.
     */
    ContractStepsContentSteps stepsContentSteps;
    /**
     * Assigned only for type "4", from the "Apperovers" extra.
     */
    AwaitingAuditContentApperovers apperovers;
    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Fetched first because the config requests below need its access_token.
        toKen = MyToken.getInstance().getMapToken();

        // This bundle is reused inside the type branches to read the serialized extras.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        audit = bundle.getString("audit");

        audit_steps_title = (LinearLayout) findViewById(R.id.audit_steps_title);
        audit_steps_list = (RecyclerView) findViewById(R.id.audit_steps_list);
        audit_steps_list.setLayoutManager(MyLayoutManager.getLayoutManager(this, LinearLayoutManager.VERTICAL));
        add_client_title = (TextView) findViewById(R.id.add_client_title);
        addAuditStepsAdapter = new AddAuditStepsAdapter(type,AddAuditStepsActivity.this);
        audit_steps_list.setAdapter(addAuditStepsAdapter);

        add_superior = (RippleView) findViewById(R.id.add_superior);
        add_superior.setOnRippleCompleteListener(this);
        determine = (TextView) findViewById(R.id.determine);
        // Types "3" and "4" always put text into inputStep during setup, and type "2" does when no
        // step name is stored, so the empty check passes for them as long as that text remains.
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(inputStep.getText().toString())) {
                    // Type "1" also returns the typed step title and the StaffSubmit rows, with
                    // result code 101.
                    if ("1".equals(type)) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", approverses);
                        bundle.putString("title", inputStep.getText().toString());
                        bundle.putSerializable("arrayList", arrayList);
                        intent.putExtras(bundle);
                        setResult(101, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", approverses);

                        intent.putExtras(bundle);
                        // Any type other than "1" to "4" finishes here without setting a result
                        // code.
                        if ("2".equals(type)||"4".equals(type)) {
                            setResult(102, intent);
                        } else if ("3".equals(type)) {
                            setResult(103, intent);
                        }
                        finish();
                    }
                } else {
                    Toast.makeText(AddAuditStepsActivity.this, "请输入步骤名称", Toast.LENGTH_LONG).show();
                }

            }
        });
        // Looked up after the click listener is attached; the listener reads it only when clicked,
        // and by then it is assigned.
        inputStep = (EditText) findViewById(R.id.inputStep);

        // Type "2": with a stored step name, the name is shown for editing. Without one, the title
        // row and field are hidden and filler text is set so the determine check still passes. The
        // approvers then come from the config request.
        if ("2".equals(type)) {
            add_superior.setVisibility(View.GONE);
            add_client_title.setText("选择审核人");
            stepsContentSteps = (ContractStepsContentSteps) bundle.getSerializable("stepsContentSteps");

            if (!TextUtils.isEmpty(stepsContentSteps.getName())){
                inputStep.setText(stepsContentSteps.getName());
                inputStep.setVisibility(View.VISIBLE);
            }else {
                audit_steps_title.setVisibility(View.GONE);
                inputStep.setVisibility(View.GONE);
                inputStep.setText("选择审核人");
            }
            showDialog("数据获取中...");
            // Request code 101 matches the msg.what check in onHandleMessage, which also dismisses
            // the dialog.
            myStringRequest("https://203.0.113.1:37777/api/oa/" + audit + "/config?withStaff=true", toKen.get("access_token"), 101);


        } else if ("3".equals(type)) {
            add_client_title.setText("选择抄送人");
            inputStep.setText("选择抄送人");
            add_superior.setVisibility(View.GONE);
            showDialog("数据获取中...");
            myStringRequest("https://203.0.113.1:37777/api/oa/" + audit + "/config?withStaff=true", toKen.get("access_token"), 101);

        } else if ("4".equals(type)) {
            add_superior.setVisibility(View.GONE);
            audit_steps_title.setVisibility(View.GONE);
            inputStep.setText("步骤");
            add_client_title.setText("选择审核人");
            apperovers = (AwaitingAuditContentApperovers) bundle.getSerializable("Apperovers");
            inputStep.setVisibility(View.GONE);

            if (apperovers.getApprovers().size()>0) {
                // Each incoming approver gives one StaffSubmit row and one fresh Approvers copy.
                // Rows of type report keep the approver name; department_manager, select and
                // department_post rows get an empty name.
                for (AwaitingAuditContentApperoversApprovers approverss : apperovers.getApprovers()) {
                    Approvers approvers = new Approvers();
                    StaffSubmit staffSubmit;
                    staffSubmit = new StaffSubmit();
                    staffSubmit.type = (approverss.getType());

                    if ("report".equals(approverss.getType())) {
                        staffSubmit.setName(approverss.getName());
                        approvers.setType(approverss.getType());
                        approvers.setId(approverss.getId());

                    } else if ("department_manager".equals(approverss.getType())) {
                        staffSubmit.setName("");
                        approvers.setId(approverss.getId());
                        approvers.setType(approverss.getType());


                    } else if ("select".equals(approverss.getType())) {
                        staffSubmit.setName("");
                        approvers.setId(approverss.getId());
                        approvers.setType(approverss.getType());

                    } else if ("department_post".equals(approverss.getType())) {
                        staffSubmit.setName("");
                        approvers.setId(approverss.getId());
                        approvers.setType(approverss.getType());


                    }
                    // Staff approvers are matched against the staff map entry keyed by the id as a
                    // string. For id 7 named "A", key "7" is read, and each entry there named "A"
                    // copies its post code and staff uuid and adds the copy to approverses. Only
                    // these matched staff copies are added to approverses in this loop.
                    if ("staff".equals(approverss.getType())) {
                        for (ApproverAudits approverAudits : apperovers.getStaffMap().get(String.valueOf(approverss.getId()))) {
                            approvers.setType(approverss.getType());
                            approvers.setId(approverss.getId());
                            staffSubmit.setName(approverss.getName());

                            if (approverAudits.getName().equals(approverss.getName())){
                                approvers.setPostUuid(approverAudits.getPostCode());
                                approvers.setStaffUuid(approverAudits.getStaffUuid());
                                approvers.setName(approverss.getName());
                                approverses.add(approvers);
                            }

                        }

                    }

                    // Every approver adds a row whatever its type, so arrayList can hold more
                    // entries than approverses.
                    arrayList.add(staffSubmit);
                    addAuditStepsAdapter.setApprovers(approvers);
                }
                addAuditStepsAdapter.notifyDataSetChanged();
                addAuditStepsAdapter.setArrayList(arrayList);

            }

        }

        // Types "3" and "4" hide the title row; types "1" and "2" show it, except type "2" with an
        // empty stored name, which keeps it hidden as set above.
        if ("3".equals(type) || "4".equals(type)) {
            audit_steps_title.setVisibility(View.GONE);
        } else if (!"2".equals(type) || !TextUtils.isEmpty(stepsContentSteps.getName())) {
            audit_steps_title.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onHandleMessage(Message msg) {
        // The loading dialog opened before the request is closed for every message, not only code
        // 101.
        dismissDialog();
        super.onHandleMessage(msg);

        // Code 101 is the config response. It is parsed with Gson and used only when its content
        // has a non-empty approvers list, so for type "3" the CC staff are read only when that
        // list is non-empty too.
        if (msg.what == 101) {
            Gson gson = new Gson();
            contractsConfig = gson.fromJson(msg.obj.toString(), ContractsConfig.class);
            if (contractsConfig.getContent() != null && contractsConfig.getContent().getApprovers() != null && contractsConfig.getContent().getApprovers().size() > 0) {
                //审核人
                if ("2".equals(type)) {
                    // Type "2": one row per configured approver, named only for staff. Staff
                    // approvers whose name matches an entry in the staff map get that entry's post
                    // code and staff uuid written into the config object itself, and that object
                    // is added to approverses.
                    for (Approvers approvers : contractsConfig.getContent().getApprovers()) {
                        StaffSubmit staffSubmit = new StaffSubmit();
                        staffSubmit.type = (approvers.type);
                        if ("report".equals(approvers.type)) {
                            staffSubmit.setName("");
                        } else if ("department_manager".equals(approvers.type)) {
                            staffSubmit.setName("");
                        } else if ("select".equals(approvers.type)) {
                            staffSubmit.setName("");
                        } else if ("department_post".equals(approvers.type)) {
                            staffSubmit.setName("");
                        } else if ("staff".equals(approvers.type)) {
                            staffSubmit.setName(approvers.getName());
                            for (ApproverAudits approverAudits : contractsConfig.getContent().getStaffMap().get(String.valueOf(approvers.getId()))) {
                               if (approverAudits.getName().equals(approvers.getName())){
                                   approvers.setPostUuid(approverAudits.getPostCode());
                                   approvers.setStaffUuid(approverAudits.getStaffUuid());
                                   approverses.add(approvers);
                               }
                            }
                        }
                        arrayList.add(staffSubmit);
                        // Receives the full configured approvers list, once for each pass of the
                        // loop.
                        addAuditStepsAdapter.setApprovers(contractsConfig.getContent().getApprovers());
                    }
                } else if ("3".equals(type)) {
                    //抄送人
                    addAuditStepsAdapter.setApprovers(contractsConfig.getContent().getCcStaff());
                    // Same row building for the CC list; department_post rows also carry the
                    // department id and post uuid from the config.
                    for (Approvers approvers : contractsConfig.getContent().getCcStaff()) {
                        StaffSubmit staffSubmit = new StaffSubmit();
                        staffSubmit.type = (approvers.type);
                        if ("report".equals(approvers.type)) {
                            staffSubmit.setName("");
                        } else if ("department_manager".equals(approvers.type)) {
                            staffSubmit.setName("");
                        } else if ("select".equals(approvers.type)) {
                            staffSubmit.setName("");
                        } else if ("department_post".equals(approvers.type)) {
                            staffSubmit.setName("");
                            staffSubmit.setDepartmentId(approvers.getDepartmentId());
                            staffSubmit.setPostUuid(approvers.getPostUuid());
                        } else if ("staff".equals(approvers.type)) {
                            staffSubmit.setName(approvers.getName());

                            // Same staff-map lookup and name match as for approvers, keyed by the
                            // id as a string.
                            for (ApproverAudits approverAudits : contractsConfig.getContent().getStaffMap().get(String.valueOf(approvers.getId()))) {
                                if (approverAudits.getName().equals(approvers.getName())){
                                    approvers.setPostUuid(approverAudits.getPostCode());
                                    approvers.setStaffUuid(approverAudits.getStaffUuid());
                                    approverses.add(approvers);
                                }
                            }

                        }

                        arrayList.add(staffSubmit);

                    }
                }
                // The adapter receives the row list once, after either branch has filled it.
                addAuditStepsAdapter.setArrayList(arrayList);
            }

        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Opens the selector with request code 101; onActivityResult below branches on the result
        // code, not the request code.
        openActivity(SelectAuditorActivity.class, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 101 adds one entry to each list. Selector type "1" adds report, "2"
        // department_manager, "3" select, "4" a department_post built from two picks, and "5" a
        // single staff member.
        if (101 == resultCode) {
            Bundle bundle = data.getExtras();
            // This local type shadows the field, so the screen's own mode is unchanged.
            String type = bundle.getString("type");
            if ("1".equals(type)) {
                StaffSubmit staffSubmit = new StaffSubmit();
                staffSubmit.setName("发送到发起人的汇报对象");
                arrayList.add(staffSubmit);
                Approvers approvers = new Approvers();
                approvers.type = ("report");
                // The staff uuid is read from the StaffSubmit created just above, so it holds
                // whatever a new StaffSubmit starts with.
                approvers.setStaffUuid(staffSubmit.getStaff_uuid());

                approverses.add(approvers);

            } else if ("2".equals(type)) {
                StaffSubmit staffSubmit = new StaffSubmit();
                staffSubmit.setName("发送到发起人所属的部门经理");
                arrayList.add(staffSubmit);
                Approvers approvers = new Approvers();
                approvers.type = ("department_manager");
                approverses.add(approvers);


            } else if ("3".equals(type)) {
                StaffSubmit staffSubmit = new StaffSubmit();
                staffSubmit.setName("提交人自己选择");
                arrayList.add(staffSubmit);
                Approvers approvers = new Approvers();
                approvers.type = ("select");
                approverses.add(approvers);

            } else if ("4".equals(type)) {
                StaffSubmit staffSubmits1 = (StaffSubmit) bundle.getSerializable("staffSubmits1");
                StaffSubmit staffSubmits2 = (StaffSubmit) bundle.getSerializable("staffSubmits2");
                Approvers approvers = new Approvers();
                approvers.type = ("department_post");

                // The department id comes from the first pick, the post uuid from the second, and
                // the name joins the two names with a space: "Sales" and "Lead" give "Sales Lead".
                // The first pick is then reused as the row with that post uuid and name.
                approvers.departmentId = (staffSubmits1.getTargetId());
                approvers.postUuid = (staffSubmits2.getPostUuid());
                approvers.name = (staffSubmits1.getName() + " " + staffSubmits2.getName());

                approverses.add(approvers);

                staffSubmits1.setPostUuid(staffSubmits2.getPostUuid());
                staffSubmits1.setName(approvers.name);
                arrayList.add(staffSubmits1);

            } else if ("5".equals(type)) {
                // A single staff pick keeps its own StaffSubmit as the row and copies its uuid and
                // name into a staff-type Approvers.
                StaffSubmit staffSubmits = (StaffSubmit) bundle.getSerializable("staffSubmits");
                Approvers approvers = new Approvers();
                approvers.type = ("staff");
                approvers.staffUuid=(staffSubmits.getStaff_uuid());
                approvers.name=(staffSubmits.getName());
                approverses.add(approvers);
                arrayList.add(staffSubmits);
            }

            // Hands the enlarged row list back to the adapter so the new entry is shown.
            addAuditStepsAdapter.setArrayList(arrayList);

        } else if (102 == resultCode) {
            Bundle bundle = data.getExtras();
            // Result code 102 carries a StaffListContent list, of which only the first element is
            // used.
            ArrayList<StaffListContent> staffSubmits = (ArrayList<StaffListContent>)bundle.getSerializable("staffSubmits");
            if (staffSubmits.size()>0) {
                int position = -1;
                // Finds the first row whose type equals the picked entry's type. For rows [report,
                // select] and a picked type "select", position becomes 1 and that row takes the
                // picked name and staff uuid. With no match, no row changes.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getType().equals(staffSubmits.get(0).getType())) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0) {
                    arrayList.get(position).name = (staffSubmits.get(0).getName());
                    arrayList.get(position).staff_uuid=(staffSubmits.get(0).getStaffUuid());
                }
                int positions = -1;

                // approverses is matched by type in the same way. A match gets the picked name,
                // staff uuid, uid and post code; otherwise, or when the list is empty, a new
                // Approvers with those values is appended.
                if (approverses.size() > 0) {
                    for (int i = 0; i < approverses.size(); i++) {
                        if (approverses.get(i).getType().equals(staffSubmits.get(0).getType())) {
                            positions = i;
                            break;
                        }
                    }

                    if (positions >= 0) {
                        approverses.get(positions).setName(staffSubmits.get(0).getName());
                        approverses.get(positions).setStaffUuid(staffSubmits.get(0).getStaffUuid());
                        approverses.get(positions).setId(staffSubmits.get(0).getUid());
                        approverses.get(positions).setPostUuid(staffSubmits.get(0).getPostCode());
                    } else {
                        // This appended entry has no type set, unlike the entries added for result
                        // code 101.
                        Approvers approvers = new Approvers();
                        approvers.name = (staffSubmits.get(0).getName());
                        approvers.setStaffUuid(staffSubmits.get(0).getStaffUuid());
                        approvers.setId(staffSubmits.get(0).getUid());
                        approvers.setPostUuid(staffSubmits.get(0).getPostCode());
                        approverses.add(approvers);

                    }
                } else {
                    Approvers approvers = new Approvers();
                    approvers.name = (staffSubmits.get(0).getName());
                    approvers.setStaffUuid(staffSubmits.get(0).getStaffUuid());
                    approvers.setId(staffSubmits.get(0).getUid());
                    approvers.setPostUuid(staffSubmits.get(0).getPostCode());
                    approverses.add(approvers);
                }

                addAuditStepsAdapter.setArrayList(arrayList);
            }
        }
    }
}
