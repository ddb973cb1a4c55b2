/*
 * Shared management list for four sections, chosen by the "type" extra: "zw", "gw", "department"
 * or "organization". initAfter sets the title, the right-button label and the header text, and
 * creates the one bean for that section. onStart refreshes that bean each time the screen starts,
 * so the list updates after AddPostsActivity returns. The right button opens AddPostsActivity with
 * the same type and operation "add".
 */
package com.example.cloudlibrary.ui.founder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.base_library.BaseActivitys;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.bean.DepartmentManagementBean;
import com.example.cloudlibrary.bean.OrganizationBean;
import com.example.cloudlibrary.bean.PostManagementBean;
import com.example.cloudlibrary.bean.PostsManagement;

/**
 * 部门管理/岗位管理/职务管理/编制管理
 */
public class PostsManagementActivity extends BaseActivitys {

    /**
     * Only the bean that matches type is created in initAfter. The other fields stay null.
     */
    PostsManagement postsManagement;
    PostManagementBean postManagementBean;
    DepartmentManagementBean departmentBean;
    OrganizationBean organizationBean;
    String type;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_posts_management;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        type = getIntent().getExtras().getString("type");
        TextView base_title = (TextView) getView(R.id.base_title);
        TextView right_button = (TextView) getView(R.id.right_button);
        TextView tv_type = (TextView) getView(R.id.tv_type);
        if (type.equals("zw")) {
            base_title.setText("职务管理");
            right_button.setText("添加职务");
            postsManagement = new PostsManagement(this, mHandler);
            tv_type.setText("当前职务");
        } else if (type.equals("gw")) {
            base_title.setText("岗位管理");
            right_button.setText("添加岗位");
            postManagementBean = new PostManagementBean(this, mHandler);
            tv_type.setText("当前岗位");
        }else if (type.equals("department")){
            base_title.setText("部门管理");
            right_button.setText("添加部门");
            departmentBean = new DepartmentManagementBean(this, mHandler);
            tv_type.setText("当前部门");
        }else if (type.equals("organization")){
            base_title.setText("编制管理");
            right_button.setText("添加编制");
            tv_type.setText("当前编制");
            organizationBean = new OrganizationBean(this, mHandler);
        }

        // The listener reads type at click time and forwards the section code unchanged, for
        // example "gw" for posts.
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("operation","add");
                openActivity(AddPostsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // These branches mirror the ones in initAfter, so each one refreshes the bean created
        // there. A type that matches none of them refreshes nothing.
        if (type.equals("zw")){
            postsManagement.onRefresh();
        }else if (type.equals("gw")){
            postManagementBean.onRefresh();
        }else if (type.equals("department")){
            departmentBean.onRefresh();
        }else if (type.equals("organization")){
            organizationBean.onRefresh();
        }
    }
}
