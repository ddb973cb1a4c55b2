/*
 * Drives the add-staff form: personal fields, an optional account block, a reporter picker and a
 * list of department and post rows held by a DepartmentItemPostAdapter. Every picker is opened as
 * PostTypeListActivity with request code 100. Before opening, each listener stores which picker it
 * opened in type and the row in positions, and onActivityResult reads those shared fields to route
 * the returned object to the reporter label or to the right row. submitData then validates
 * everything and returns either the request map or null.
 */
package com.example.cloudlibrary.bean;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.handle.MyHandler;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.DepartmentItemPostAdapter;
import com.example.cloudlibrary.json.department.DepartmentItem;
import com.example.cloudlibrary.json.postType.PostCodeItem;
import com.example.cloudlibrary.json.postType.PostListItem;
import com.example.cloudlibrary.json.staff.AccountMap;
import com.example.cloudlibrary.json.staff.ReporterMap;
import com.example.cloudlibrary.ui.founder.AddStaffActivity;
import com.example.cloudlibrary.ui.founder.PostTypeListActivity;
import com.example.control_library.MyLayoutManager;
import com.example.jswcrm.json.staff.StaffListItemContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddStaffBean extends BaseDataBean<BaseActivitys> {
    public EditText et_name, et_phone, et_id, et_account, et_pwd;
    public TextView tv_object;
    public LinearLayout ll_account, ll_pwd;
    public RecyclerView mRecyclerView;
    public RippleView rv_select, select_object;
    DepartmentItemPostAdapter adapter;
    public AddStaffActivity addStaffActivity;
    /**
     * Row index of the picker currently open; it is only meaningful between opening a row picker
     * and handling its result.
     */
    int positions;
    /**
     * Which picker was last opened: department, posts, staff or code. It stays empty until one is
     * opened.
     */
    String type = "";
    Boolean aBoolean = true;//是否需要账号密码
    String aType = "";//帐号类型
    String report_staff_post_code = "";//存储员工编码

    /**
     * The activity must be an AddStaffActivity, otherwise the cast throws before any view is
     * bound.
     */
    public AddStaffBean(BaseActivitys activity, MyHandler mHandler) {
        super(activity, mHandler);
        addStaffActivity = (AddStaffActivity) activity;
        initViews();
    }

    @Override
    public void initViews() {
        et_name = (EditText) activity.getView(R.id.et_name);
        et_phone = (EditText) activity.getView(R.id.et_phone);
        et_id = (EditText) activity.getView(R.id.et_id);
        tv_object = (TextView) activity.getView(R.id.tv_object);
        et_account = (EditText) activity.getView(R.id.et_account);
        et_pwd = (EditText) activity.getView(R.id.et_pwd);
        rv_select = (RippleView) activity.getView(R.id.rv_select);
        mRecyclerView = (RecyclerView) activity.getView(R.id.mRecyclerView);
        mRecyclerView
                .setLayoutManager(MyLayoutManager.getLayoutManager(
                        RecyclerView.VERTICAL, activity));
        ll_account = (LinearLayout) activity.getView(R.id.ll_account);
        ll_pwd = (LinearLayout) activity.getView(R.id.ll_pwd);
        adapter = new DepartmentItemPostAdapter(activity, R.layout.department_post_item);
        mRecyclerView.setAdapter(adapter);
        // initDate is called here so the adapter's row callbacks are attached as soon as the
        // adapter exists.
        initDate();
        rv_select.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Each tap appends an empty row; submitData later requires every row to have a
                // department and a post.
                adapter.addData(new DepartmentItemPostItem());
            }
        });
        select_object = (RippleView) activity.getView(R.id.select_object);
        select_object.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                type = "staff";
                Bundle data = new Bundle();
                data.putString("type", "staff");
                activity.openActivity(PostTypeListActivity.class,data,100);
            }
        });
    }

    @Override
    public void initDate() {
        adapter.setPostItem(new DepartmentItemPostAdapter.SelectPostItem() {
            @Override
            public void myOnClickItem(int position) {
                type = "posts";
                positions = position;
                Bundle data = new Bundle();
                data.putString("type", "posts");
                activity.openActivity(PostTypeListActivity.class, data, 100);
            }
        });
        adapter.setDepartmentItem(new DepartmentItemPostAdapter.SelectDepartmentItem() {
            @Override
            public void myOnClickItem(int position) {
                type = "department";
                positions = position;
                Bundle data = new Bundle();
                data.putString("type", "department");
                activity.openActivity(PostTypeListActivity.class, data, 100);
            }
        });
        adapter.setDeleteItem(new DepartmentItemPostAdapter.DeleteItem() {
            @Override
            public void myDelete(int position) {
                // Removal shifts the indices of later rows, so the whole list is redrawn rather
                // than a single row.
                adapter.getDatas().remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setPostCode(new DepartmentItemPostAdapter.SelectPostCode() {
            @Override
            public void myCode(int position) {
                // The code picker is filtered by the row's department and post ids, so it opens
                // only once both have been chosen.
                type = "code";
                positions = position;
                Bundle data = new Bundle();
                data.putString("type", "code");
                if (adapter.getDatas().get(position).getOffice() == null) {
                    Toast.makeText(activity, "前选择部门后再试.", Toast.LENGTH_LONG).show();
                } else if(adapter.getDatas().get(position).getPost() == null) {
                    Toast.makeText(activity, "前选择岗位后再试.", Toast.LENGTH_LONG).show();
                }else{
                    data.putInt("department_id",adapter.getDatas().get(position).getOffice().getId());
                    data.putInt("post_id",adapter.getDatas().get(position).getPost().getId());
                    activity.openActivity(PostTypeListActivity.class, data, 100);
                }
            }
        });
    }

    YoYo.YoYoString rope;

    /**
     * Records whether the account block is needed and which account type submitData sends. The
     * visibility change takes effect at once while the fade animations play.
     */
    public void addAccount(Boolean bool, String type) {
        aBoolean = bool;
        aType = type;
        if (bool) {//需要添加密码
            rope = YoYo.with(Techniques.FadeInUp).duration(600).playOn(ll_account);
            rope = YoYo.with(Techniques.FadeInUp).duration(600).playOn(ll_pwd);
            ll_account.setVisibility(View.VISIBLE);
            ll_pwd.setVisibility(View.VISIBLE);
        } else {
            rope = YoYo.with(Techniques.FadeOutDown).duration(600).playOn(ll_account);
            rope = YoYo.with(Techniques.FadeOutDown).duration(600).playOn(ll_pwd);
            ll_account.setVisibility(View.GONE);
            ll_pwd.setVisibility(View.GONE);
        }
    }

    /**
     * Filled in by the staff picker and sent as reporter; if no reporter is picked, it is sent as
     * constructed.
     */
    ReporterMap reporterMap = new ReporterMap();

    /**
     * Dispatches on the stored type, not on the returned data. The code picker returns its item
     * under PostCode and the others under content. Any exception, including null data from a
     * cancelled picker, is ignored and leaves the form unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (100 == requestCode) {

                Bundle bund = data.getExtras();
                if (type.equals("department")) {
                    DepartmentItem item = (DepartmentItem) bund
                            .getSerializable("content");
                    adapter.getDatas().get(positions).setOffice(item);
                    adapter.notifyItemChanged(positions);
                } else if (type.equals("posts")) {
                    PostListItem item = (PostListItem) bund
                            .getSerializable("content");
                    adapter.getDatas().get(positions).setPost(item);
                    adapter.notifyItemChanged(positions);
                } else if (type.equals("staff")) {
                    StaffListItemContent content = (StaffListItemContent) bund.getSerializable("content");
                    tv_object.setText(content.getName());
                    reporterMap.setName(content.getName());
                    reporterMap.setStaff_uuid(content.getStaff_uuid());
                    report_staff_post_code = content.getPost_code();

                }   else if(type.equals("code")){
                    PostCodeItem item = (PostCodeItem) bund.getSerializable("PostCode");
                    adapter.getDatas().get(positions).setPostNo(item);
                    adapter.notifyItemChanged(positions);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Stops at the first failed check and returns null after a toast. The order is name, phone and
     * ID number, then account and password when aBoolean is true, then the rows. For example, with
     * the account block shown and an empty password, the toast asks for the password and the
     * method returns null even though map was already created.
     */
    public Map<String, Object> submitData() {
        Map<String, Object> map = null;
        if (TextUtils.isEmpty(et_name.getText())) {
            Toast.makeText(activity, "请输入用户名.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(et_phone.getText())) {
            Toast.makeText(activity, "请输入联系方式.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(et_id.getText())) {
            Toast.makeText(activity, "请输入身份证号码.", Toast.LENGTH_LONG).show();
        } else {
            map = new HashMap<>();
            AccountMap content = new AccountMap();

            if (aBoolean) {
                if (TextUtils.isEmpty(et_account.getText())) {
                    Toast.makeText(activity, "请输入账户名称.", Toast.LENGTH_LONG).show();
                    return null;
                } else if (TextUtils.isEmpty(et_pwd.getText())) {
                    Toast.makeText(activity, "请输入账户密码.", Toast.LENGTH_LONG).show();
                    return null;
                } else {
                    content.setUsername(et_account.getText().toString());
                    content.setPassword(et_pwd.getText().toString());
                }
            }
            // The account type is sent even when no username and password are required.
            content.setType(aType);

            // At least one row is required; an empty list is rejected with its own toast.
            if (adapter.getDatas() != null && adapter.getDatas().size() != 0) {
                for (DepartmentItemPostItem item : adapter.getDatas()) {
                    if (item.getOffice() == null) {
                        Toast.makeText(activity, "请指定员工部门.", Toast.LENGTH_LONG).show();
                        return null;
                    } else if (item.getPost() == null) {
                        Toast.makeText(activity, "请指定员工岗位.", Toast.LENGTH_LONG).show();
                        return null;
                    }else if(item.getType().equals("1")){
                        if(item.isAutomatic()){
                            if(item.getPostNo() == null){
                                Toast.makeText(activity, "请选择岗位编码.", Toast.LENGTH_LONG).show();
                                return null;
                            }
                        }
                    }
                }
                // The adapter's own list goes into the map, so the rows are sent as
                // DepartmentItemPostItem objects.
                List<DepartmentItemPostItem> list = adapter.getDatas();
                map.put("posts", list);
                map.put("account", content);
                map.put("reporter", reporterMap);
                // stuffId is always sent empty from this form.
                map.put("stuffId", "");
                map.put("report_staff_post_code", report_staff_post_code);
                map.put("name", et_name.getText().toString());
                map.put("phone", et_phone.getText().toString());
                map.put("idCard", et_id.getText().toString());
            } else {
                Toast.makeText(activity, "请指定员工部门和岗位.", Toast.LENGTH_LONG).show();
                return null;
            }
        }

        return map;
    }
}
