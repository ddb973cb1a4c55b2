/*
 * Drives a form for creating or editing a company department: name, introduction, director,
 * observer and superior department. The three picker rows open PostTypeListActivity with request
 * code 100, and ds records which one was opened so onActivityResult knows where to store the
 * returned selection. For editing, setDate fills the text fields and requests the department
 * details, whose reply fills the three picker labels and the superior department id. submitDate
 * checks every field in order, then posts the form through addCompanyDepartment. One shared
 * NetWorkRequest handles both replies and tells them apart by their code.
 */
package com.example.cloudlibrary.bean;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.Result;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.department.DepartmentDetails;
import com.example.cloudlibrary.json.department.DepartmentItem;
import com.example.cloudlibrary.ui.founder.PostTypeListActivity;
import com.example.data_library.InterfaceAddress;
import com.example.jswcrm.json.staff.StaffListItemContent;

import java.util.HashMap;
import java.util.Map;

public class AddDepartmentBean extends BaseDataBean<BaseActivitys> implements RippleView.OnRippleCompleteListener {

    EditText department_name;
    EditText department_profiles;
    RippleView rv_division_Director;
    RippleView rv_Observer;
    TextView tv__division_Director;
    TextView tv_Observer;
    RippleView rv_superior_department;
    TextView tv_superior_department;
    DepartmentItem item;
    StaffListItemContent itemContent1;
    StaffListItemContent itemContent2;
    DepartmentItem content;
    DepartmentDetails departmentDetails;

    NetWorkRequest netWorkRequest = new NetWorkRequest(activity, new INetWorkData() {
        @Override
        public void success(String obj, int wat) {
            Log.e("obj", "obj=" + obj);
            // Code 101 is parsed as DepartmentDetails and code 100 as a plain Result; any other
            // code does nothing.
            if (wat == 101) {
                departmentDetails = JSON.parseObject(obj, DepartmentDetails.class);
                // content holds the superior department. The details' pid is copied into it, and
                // submitDate sends that id as pid.
                if (content==null){
                    content = new DepartmentItem();
                }
                // initDate reads getContent() without a check, so it is only called once the
                // details carry content; the dialog is dismissed either way.
                if (departmentDetails.getContent() != null) {
                    content.setId(departmentDetails.getContent().getPid());
                    initDate();
                }
                activity.dismissDialog();
            } else if (wat == 100) {
                activity.dismissDialog();
                Result result = JSON.parseObject(obj, Result.class);
                Toast.makeText(activity, result.getMsg(), Toast.LENGTH_LONG).show();
                // Only errCode 0 closes the screen; any other code leaves the form open with the
                // server's message shown.
                if (result.getErrCode() == 0) {
                    activity.finish();
                }
            }
        }

        @Override
        public void accessFailure(int wat) {
            // Shared by both requests, so a failed details fetch and a failed submit show the same
            // message.
            activity.dismissDialog();
            Toast.makeText(activity, "网络请求失败.", Toast.LENGTH_LONG).show();
        }
    });

    /**
     * Which picker was opened last: 1 director, 2 observer, 3 superior department. While null,
     * returned results are ignored.
     */
    Integer ds = null;

    public AddDepartmentBean(BaseActivitys activity, MyHandler myHandler) {
        super(activity, myHandler);
        // Views are looked up here so the fields exist before setDate or submitDate touch them.
        initViews();
    }

    @Override
    public void initViews() {
        department_name = (EditText) activity.getView(R.id.department_name);
        department_profiles = (EditText) activity.getView(R.id.department_profiles);

        rv_division_Director = (RippleView) activity.getView(R.id.rv_division_Director);
        rv_division_Director.setOnRippleCompleteListener(this);
        rv_Observer = (RippleView) activity.getView(R.id.rv_Observer);
        rv_Observer.setOnRippleCompleteListener(this);

        tv__division_Director = (TextView) activity.getView(R.id.tv_division_Director);
        tv_Observer = (TextView) activity.getView(R.id.tv_Observer);

        rv_superior_department = (RippleView) activity.getView(R.id.rv_superior_department);
        rv_superior_department.setOnRippleCompleteListener(this);
        tv_superior_department = (TextView) activity.getView(R.id.tv_superior_department);
    }

    @Override
    public void initDate() {
        // The superior label takes the details' name, while content takes the details' pid, as set
        // in success.
        tv_superior_department.setText(departmentDetails.getContent().getName());
        tv__division_Director.setText(departmentDetails.getContent().getCharge_name());
        tv_Observer.setText(departmentDetails.getContent().getObserver_name());
    }

    /**
     * Marks the form as an edit: item later supplies id, status, sort and a fallback director to
     * submitDate. The details reply comes back through netWorkRequest.
     */
    public void setDate(DepartmentItem item) {
        this.item = item;
        department_name.setText(item.getName());
        department_profiles.setText(item.getIntroduce());
        activity.showDialog("详情读取中...");
        InterfaceAddress.getInstance().getDepartmentDetails(netWorkRequest, item.getId());
    }

    @Override
    public void onComplete(RippleView rippleView) {
        Bundle bundle = null;
        int id = rippleView.getId();
        // All three pickers share request code 100; ds is what tells their results apart, and
        // other view ids do nothing.
        if (id == R.id.rv_division_Director) {
            ds = 1;
            bundle = new Bundle();
            bundle.putString("type", "staff");
            activity.openActivity(PostTypeListActivity.class, bundle, 100);
        } else if (id == R.id.rv_Observer) {
            ds = 2;
            bundle = new Bundle();
            bundle.putString("type", "staff");
            activity.openActivity(PostTypeListActivity.class, bundle, 100);
        } else if (id == R.id.rv_superior_department) {
            ds = 3;
            bundle = new Bundle();
            bundle.putString("type", "department");
            activity.openActivity(PostTypeListActivity.class, bundle, 100);
        }
    }

    /**
     * resultCode is not checked; a pick that returns no data throws inside the try, is printed and
     * leaves earlier choices unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (ds != null) {
                if (100 == requestCode) {
                    Bundle b = data.getExtras();
                    if (3 == ds) {
                        content = (DepartmentItem) b.getSerializable("content");
                        tv_superior_department.setText(content.getName());
                    } else if (2 == ds) {
                        itemContent2 = (StaffListItemContent) b.getSerializable("content");
                        tv_Observer.setText(itemContent2.getName());
                    } else if (1 == ds) {
                        itemContent1 = (StaffListItemContent) b.getSerializable("content");
                        tv__division_Director.setText(itemContent1.getName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submitDate() {
        // Checks run top to bottom, and only the first empty field is reported. The picker checks
        // read label text, so an edited department passes with labels filled from its details and
        // no new pick.
        if (TextUtils.isEmpty(department_name.getText())) {
            Toast.makeText(activity, "请填写部门名称.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(department_profiles.getText())) {
            Toast.makeText(activity, "请填写部门简介.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(tv__division_Director.getText())) {
            Toast.makeText(activity, "请选择部门负责人.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(tv_Observer.getText())) {
            Toast.makeText(activity, "请选择部门观察者.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(tv_superior_department.getText())) {
            Toast.makeText(activity, "请选择上级部门.", Toast.LENGTH_LONG).show();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("name", department_name.getText().toString());
            map.put("introduce", department_profiles.getText().toString());
            // content comes from the superior picker or, when editing, from the details' pid; for
            // example, a fetched pid of 7 is sent as pid 7 unless another superior was picked.
            map.put("pid", content.getId());
            // A newly picked staff member wins. Otherwise an edited department keeps its director
            // from item and its observer from the fetched details, and a new department with no
            // pick omits the key.
            if (itemContent1!=null){
                map.put("charge", itemContent1.getStaff_uuid().toString());
            }else if (item != null) {
                map.put("charge", item.getCharge());
            }
            if (itemContent2!=null){
                map.put("observer_id", itemContent2.getStaff_uuid().toString());
            }else if (item != null){
                map.put("observer_id", departmentDetails.getContent().getObserver_id());
            }
            // Only an edited department sends its id, status and sort; a new one omits these keys.
            if (item != null) {
                map.put("status", item.getStatus());
                map.put("sort", item.getSort());
                map.put("id", item.getId());
            }
            // The dialog stays up until success or accessFailure dismisses it.
            activity.showDialog("提交中...");
            InterfaceAddress.getInstance().addCompanyDepartment(netWorkRequest, map);
        }
    }
}
