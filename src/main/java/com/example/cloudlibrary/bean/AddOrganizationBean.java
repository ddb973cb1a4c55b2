/*
 * Drives a form for a staffing entry: a department, a post and a headcount. The two picker rows
 * open PostTypeListActivity with request code 100, and type remembers which one was opened so
 * onActivityResult stores the returned selection in the right field. For editing, setDate prefills
 * the labels from an existing row without setting the picked objects. submitDate therefore falls
 * back to that row's ids for anything not picked again. A successful submit closes the screen only
 * when the server's errCode is 0.
 */
package com.example.cloudlibrary.bean;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.cloudlibrary.json.department.DepartmentItem;
import com.example.cloudlibrary.json.postType.PostListItem;
import com.example.cloudlibrary.ui.founder.PostTypeListActivity;
import com.example.data_library.InterfaceAddress;

import java.util.HashMap;
import java.util.Map;

public class AddOrganizationBean  extends BaseDataBean<BaseActivitys> implements RippleView.OnRippleCompleteListener {
    RippleView rv_organization_department;
    RippleView rv_organization_post;
    TextView tv_organization_department;
    TextView tv_organization_post;
    EditText organization_num;
    /**
     * Set only by the department picker; null means the department was not picked again.
     */
    DepartmentItem content;
    /**
     * Set only by the post picker, with the same null rule as content.
     */
    PostListItem postListItem;
    /** The row being edited (null when adding): its id makes the POST update that row. */
    com.example.cloudlibrary.json.organization.OrganizationItem item;

    /**
     * Empty until a picker opens, so the equals checks in onActivityResult fail and results are
     * dropped; the last picker opened decides where the next result goes.
     */
    String type="";
    NetWorkRequest netWorkRequest = new NetWorkRequest(activity, new INetWorkData() {
        @Override
        public void success(String obj, int wat) {
            // Every reply here comes from the submit, so it is always parsed as a Result.
            activity.dismissDialog();
            Result  result = JSON.parseObject(obj, Result.class);
            Toast.makeText(activity, result.getMsg(), Toast.LENGTH_LONG).show();
            if (result.getErrCode()==0){
                activity.finish();
            }
        }

        @Override
        public void accessFailure(int wat) {
            activity.dismissDialog();
            Toast.makeText(activity, "提交失败请重试.", Toast.LENGTH_LONG).show();
        }
    });

    public AddOrganizationBean(BaseActivitys activity, MyHandler myHandler) {
        super(activity, myHandler);
        initViews();
    }

    @Override
    public void initViews() {
        rv_organization_department = (RippleView) activity.getView(R.id.rv_organization_department);
        rv_organization_department.setOnRippleCompleteListener(this);
        rv_organization_post = (RippleView) activity.getView(R.id.rv_organization_post);
        rv_organization_post.setOnRippleCompleteListener(this);
        tv_organization_department = (TextView) activity.getView(R.id.tv_organization_department);
        tv_organization_post = (TextView) activity.getView(R.id.tv_organization_post);
        organization_num =  (EditText) activity.getView(R.id.organization_num);
    }

    @Override
    public void initDate() {

    }

    /**
     * Fills only the labels and the number; content and postListItem stay null, so the stored ids
     * are used unless the user picks again.
     */
    public void setDate(com.example.cloudlibrary.json.organization.OrganizationItem item) {
        this.item = item;
        tv_organization_department.setText(item.getDepartment_name());
        tv_organization_post.setText(item.getPost_name());
        // String.valueOf turns the stored number into text; an int passed straight to setText
        // would be read as a resource id.
        organization_num.setText(String.valueOf(item.getNumber()));
    }

    @Override
    public void onComplete(RippleView rippleView) {
        Bundle b = null;
        int id = rippleView.getId();
        if (id == R.id.rv_organization_department) {
            b = new Bundle();
            b.putString("type","department");
            type="department";
            activity.openActivity(PostTypeListActivity.class, b, 100);
        } else if (id == R.id.rv_organization_post) {
            b = new Bundle();
            b.putString("type","posts");
            type="posts";
            activity.openActivity(PostTypeListActivity.class, b, 100);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // resultCode is not checked, so any return with request code 100 is read as a pick.
            if (100 == requestCode) {
                if (type.equals("department")){
                    content = (DepartmentItem) data.getExtras().getSerializable("content");
                    tv_organization_department.setText(content.getName());
                }else if (type.equals("posts")){
                    postListItem = (PostListItem) data.getExtras().getSerializable("content");
                    tv_organization_post.setText(postListItem.getName());
                }
            }
        } catch (Exception e) {
            // a missing or cancelled selection is ignored
        }
    }

    public void submitDate() {
        // Checks read label text, so in edit mode the prefilled labels pass without new picks.
        // When adding, only the pickers fill the labels, and they set content and postListItem at
        // the same time.
        if (TextUtils.isEmpty(tv_organization_department.getText())) {
            Toast.makeText(activity, "请选择部门名称.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(tv_organization_post.getText())) {
            Toast.makeText(activity, "请选择岗位名称.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(organization_num.getText())) {
            Toast.makeText(activity, "请填写编制人数.", Toast.LENGTH_LONG).show();
        } else {
            Map<String, Object> map = new HashMap<>();
            // A fresh pick wins, else the edited row's id: editing a row with department 5 and
            // picking only post 9 sends department_id 5 and post_id 9.
            map.put("department_id", content != null ? content.getId() : item.getDepartment_id());
            map.put("post_id", postListItem != null ? postListItem.getId() : item.getPost_id());
            if (item != null) {
                map.put("id", item.getId());
            }
            // The headcount is sent as the raw typed text, not as a parsed number.
            map.put("number",  organization_num.getText().toString());
            activity.showDialog("提交中...");
            InterfaceAddress.getInstance().addCompanyEstablishment(netWorkRequest, map);
        }
    }
}
