/*
 * Reusable list and picker screen whose content depends on the "type" extra: "post", "department",
 * "staff", "posts" or "code". initAfter sets the title and the right button. onStart asks the
 * matching bean, built with this activity and the base class's mHandler, to load data. Because
 * onStart runs each time the screen becomes visible, the list reloads after returning from
 * AddPostsTypeActivity. Every bean except the code bean is created once and reused.
 */
package com.example.cloudlibrary.ui.founder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.base_library.BaseActivitys;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.bean.DepartmentManagementBean;
import com.example.cloudlibrary.bean.PostCodeBean;
import com.example.cloudlibrary.bean.PostManagementBean;
import com.example.cloudlibrary.bean.PostTypeBean;
import com.example.cloudlibrary.bean.StaffListBean;

public class PostTypeListActivity extends BaseActivitys {

    String type;
    PostTypeBean postTypeBean;
    DepartmentManagementBean departmentManagementBean;
    PostManagementBean postManagementBean;
    StaffListBean staffListBean;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_posts_type;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // The launching intent must carry extras with a "type" string. Without it, the equals
        // calls below throw NullPointerException.
        type = getIntent().getExtras().getString("type");
        TextView base_title = (TextView) getView(R.id.base_title);
        TextView right_button = (TextView) getView(R.id.right_button);
        TextView tv_type = (TextView) getView(R.id.tv_type);
        if (type.equals("post")) {
            // Only "post" gets an action on the right button, which opens the add screen with type
            // "add". The other known types clear the button's text.
            right_button.setText("添加岗位类别");
            base_title.setText("岗位类别");
            right_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "add");
                    openActivity(AddPostsTypeActivity.class, bundle);
                }
            });
        } else if (type.equals("department")) {
            base_title.setText("请选择部门");
            right_button.setText("");
        } else if (type.equals("staff")) {
            base_title.setText("请选择员工");
            right_button.setText("");
        } else if (type.equals("posts")) {
            base_title.setText("请选择岗位");
            right_button.setText("");
        }else if (type.equals("code")){
            base_title.setText("请选择岗位编码");
            right_button.setText("");
        }
        // The type header is hidden for every type.
        tv_type.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (type.equals("post")) {
            if (postTypeBean == null) {
                postTypeBean = new PostTypeBean(this, mHandler);
            }
            postTypeBean.initDate();
        } else if (type.equals("department")) {
            if (departmentManagementBean == null) {
                departmentManagementBean = new DepartmentManagementBean(this, mHandler);
            }
            // "department" is the only branch that makes two calls: initDate, then getNetwork.
            departmentManagementBean.initDate();
            departmentManagementBean.getNetwork();
        } else if (type.equals("staff")) {
            if (staffListBean == null) {
                staffListBean = new StaffListBean(this, mHandler);
            }
            staffListBean.initDate();
        } else if (type.equals("posts")) {
            if (postManagementBean == null) {
                postManagementBean = new PostManagementBean(this, mHandler);
            }
            postManagementBean.onRefresh();
        }else if (type.equals("code")){
            // Bundle.getInt returns 0 for a missing key. The ids are passed as strings, so
            // department 3 and post 7 become "3" and "7".
            int department_id = getIntent().getExtras().getInt("department_id");
            int post_id = getIntent().getExtras().getInt("post_id");
            // Unlike the other beans, this one is not kept in a field and is built anew on each
            // start.
            PostCodeBean codeBean = new PostCodeBean(this, mHandler);
            codeBean.getDate(String.valueOf(department_id), String.valueOf(post_id));
        }
    }
}
