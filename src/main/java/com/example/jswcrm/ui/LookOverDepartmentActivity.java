package com.example.jswcrm.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.data_library.contractSteps.staff.StaffSubmit;
import com.example.jswcrm.R;
import com.example.jswcrm.fragment.VisibleAuthoritySettingFragment;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.look.LookContentListDepartment;
import com.example.jswcrm.json.look.LookContentListStaff;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择部门/人员: walks the company's department tree (one {@link VisibleAuthoritySettingFragment}
 * per level; tapping a department opens its level, back returns) and collects the departments and
 * staff ticked there.
 * <p>
 * Extras: "selectType" "1" departments and staff, "2" staff only, "3" one department (handed back
 * at once); "type" "1" saves the choice as the people of module "address" and tells the list to
 * refresh, any other type hands it back. Handed back with result 101: "staffSubmits", a single
 * StaffSubmit for selectType "3", otherwise an ArrayList of StaffSubmit.
 */
public class LookOverDepartmentActivity extends BaseActivity {

    String type;
    String selectType;
    String address;
    TextView look_over_selected;
    /** Ticked entries in the order ticked, keyed "d"+department id or "s"+staff uuid. */
    Map<String, StaffSubmit> selected = new LinkedHashMap<>();
    /** Keys of the entries the server has reported ticked so far. */
    Set<String> seen = new HashSet<>();
    LocalBroadcastManager broadcastManager;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_look_over_department;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        type = extras == null ? null : extras.getString("type");
        selectType = extras == null || extras.getString("selectType") == null ? "1" : extras.getString("selectType");
        address = extras == null ? null : extras.getString("address");
        look_over_selected = (TextView) findViewById(R.id.look_over_selected);
        ((RippleView) findViewById(R.id.look_over_determine)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                submit();
            }
        });
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("add");
        filter.addAction("remove");
        filter.addAction("data");
        filter.addAction("delete");
        broadcastManager.registerReceiver(receiver, filter);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.look_over_fragment, VisibleAuthoritySettingFragment.getInstance("0", list(), "选择部门", selectType))
                    .commit();
        }
        showSelected();
    }

    ArrayList<StaffSubmit> list() {
        return new ArrayList<>(selected.values());
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            String action = intent.getAction();
            if ("add".equals(action)) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.look_over_fragment, VisibleAuthoritySettingFragment.getInstance(b.getString("id"), list(), b.getString("title"), selectType))
                        .addToBackStack(null)
                        .commit();
            } else if ("remove".equals(action)) {
                onBackPressed();
            } else if ("data".equals(action)) {
                if (b.getBoolean("ft")) {
                    // what the server has ticked counts once; after that the user's own choice stands
                    List<LookContentListDepartment> ds = (List<LookContentListDepartment>) b.getSerializable("dList");
                    List<LookContentListStaff> ss = (List<LookContentListStaff>) b.getSerializable("sList");
                    if (ds != null) {
                        for (LookContentListDepartment d : ds) {
                            if (seen.add("d" + d.getId())) {
                                put(d);
                            }
                        }
                    }
                    if (ss != null) {
                        for (LookContentListStaff s : ss) {
                            if (seen.add("s" + s.getStaff_uuid())) {
                                put(s);
                            }
                        }
                    }
                } else if ("1".equals(b.getString("type"))) {
                    LookContentListDepartment d = (LookContentListDepartment) b.getSerializable("ld");
                    if ("3".equals(selectType)) {
                        Intent result = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("staffSubmits", submitOf(d));
                        result.putExtras(bundle);
                        LookOverDepartmentActivity.this.setResult(101, result);
                        finish();
                        return;
                    }
                    put(d);
                } else {
                    put((LookContentListStaff) b.getSerializable("ls"));
                }
                showSelected();
            } else if ("delete".equals(action)) {
                if ("1".equals(b.getString("type"))) {
                    LookContentListDepartment d = (LookContentListDepartment) b.getSerializable("ld");
                    selected.remove("d" + d.getId());
                } else {
                    LookContentListStaff s = (LookContentListStaff) b.getSerializable("ls");
                    selected.remove("s" + s.getStaff_uuid());
                }
                showSelected();
            }
        }
    };

    StaffSubmit submitOf(LookContentListDepartment d) {
        StaffSubmit submit = new StaffSubmit();
        submit.setType("department");
        submit.setTargetId(String.valueOf(d.getId()));
        submit.setDepartmentId(String.valueOf(d.getId()));
        submit.setName(d.getName());
        return submit;
    }

    void put(LookContentListDepartment d) {
        if (d != null) {
            selected.put("d" + d.getId(), submitOf(d));
        }
    }

    void put(LookContentListStaff s) {
        if (s == null) {
            return;
        }
        StaffSubmit submit = new StaffSubmit();
        submit.setType("employee");
        submit.setTargetId(s.getStaff_uuid());
        submit.setStaff_uuid(s.getStaff_uuid());
        submit.setUid(s.getUid());
        submit.setCompany_uuid(s.getCompany_uuid());
        submit.setPost_code(s.getPost_code());
        submit.setName(s.getName());
        selected.put("s" + s.getStaff_uuid(), submit);
    }

    void showSelected() {
        StringBuilder names = new StringBuilder();
        for (StaffSubmit s : selected.values()) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(s.getName() == null ? "" : s.getName());
        }
        look_over_selected.setText("已选(" + selected.size() + ")：" + names);
    }

    void submit() {
        if (selected.isEmpty()) {
            Toast.makeText(this, "请先选择", Toast.LENGTH_LONG).show();
            return;
        }
        if ("1".equals(type) && address != null) {
            // The view range of module "address" is saved at once; the list screen reloads it.
            Map<String, Object> params = new HashMap<>();
            params.put("ids", list());
            showDialog("提交中... ...");
            myStringRequestPost("https://203.0.113.1:37777/api/modules/" + address + "/employees", params, MyToken.getInstance().getToken(), 102);
            return;
        }
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("staffSubmits", list());
        result.putExtras(bundle);
        setResult(101, result);
        finish();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        if (msg.what == 102) {
            Result result = new Gson().fromJson(msg.obj.toString(), Result.class);
            if (result != null && result.getErrCode() == 0) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
                broadcastManager.sendBroadcast(new Intent("refresh"));
                finish();
            } else {
                Toast.makeText(this, result == null ? "提交失败" : result.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        broadcastManager.unregisterReceiver(receiver);
        super.onDestroy();
    }
}
