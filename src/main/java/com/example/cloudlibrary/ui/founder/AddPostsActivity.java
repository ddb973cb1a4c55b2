/*
 * Hosts one edit form for four kinds of record, chosen by the "type" extra: "gw", "department",
 * "organization", or any other value, which falls through to the posts form. initAfter creates
 * only the matching bean, shows its layout section and hides the other three. In the "modify"
 * operation it also seeds that bean with the serialized "content" extra. The ripple submit button
 * and onActivityResult both branch on the same type string again, so each call reaches the bean
 * that initAfter created. Each bean receives this activity and mHandler.
 */
package com.example.cloudlibrary.ui.founder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.bean.AddDepartmentBean;
import com.example.cloudlibrary.bean.AddOrganizationBean;
import com.example.cloudlibrary.bean.AddPostBean;
import com.example.cloudlibrary.bean.AddPostsBean;
import com.example.cloudlibrary.json.department.DepartmentItem;
import com.example.cloudlibrary.json.management.PostsManagementContentContent;
import com.example.cloudlibrary.json.postType.PostListItem;

public class AddPostsActivity extends BaseActivitys {

    /**
     * Layout sections for the four forms; initAfter makes exactly one visible for the type and
     * sets the others to GONE.
     */
    LinearLayout gangwei_ll,zhiwu_ll,department_ll,organization_ll;
    RippleView submit_data;
    String type,operation;
    /**
     * Only one of these four beans is non-null for a given type; the other three stay null for the
     * activity's lifetime.
     */
    AddPostBean postBean;
    AddPostsBean postsBean;
    AddDepartmentBean departmentBean;
    AddOrganizationBean organizationBean;
    @SuppressLint("SetTextI18n")
    @Override
    public void initAfter(Bundle savedInstanceState) {
        TextView base_title = (TextView) getView(R.id.base_title);
        Bundle bundle = getIntent().getExtras();
        // Both extras are needed, because type and operation are compared with equals right below;
        // a missing key throws here instead of reaching a default branch.
        type = bundle.getString("type");
        operation=bundle.getString("operation");
        gangwei_ll = (LinearLayout) getView(R.id.gangwei_ll);
        zhiwu_ll = (LinearLayout) getView(R.id.zhiwu_ll);
        department_ll = (LinearLayout) getView(R.id.department_ll);
        organization_ll = (LinearLayout) getView(R.id.organization_ll);
        if (type.equals("gw")) {
            postBean = new AddPostBean(AddPostsActivity.this,mHandler);
            if(operation.equals("modify")){
                // The "content" extra must hold the class that matches the type: PostListItem
                // here, and DepartmentItem, OrganizationItem or PostsManagementContentContent in
                // the branches below. Any other class makes the cast fail.
                postBean.setDate((PostListItem) bundle.getSerializable("content"));
                base_title.setText("修改岗位");
            }else {
                base_title.setText("添加岗位");
            }
            gangwei_ll.setVisibility(View.VISIBLE);
            zhiwu_ll.setVisibility(View.GONE);
            department_ll.setVisibility(View.GONE);
            organization_ll.setVisibility(View.GONE);
        } else if (type.equals("department")) {
            departmentBean =  new AddDepartmentBean(AddPostsActivity.this,mHandler);
            if (operation.equals("modify")) {
                base_title.setText("修改部门");
                departmentBean.setDate((DepartmentItem) bundle.getSerializable("content"));
            } else{
               base_title.setText("添加部门");
            }
            department_ll.setVisibility(View.VISIBLE);
            zhiwu_ll.setVisibility(View.GONE);
            gangwei_ll.setVisibility(View.GONE);
            organization_ll.setVisibility(View.GONE);
        } else if (type.equals("organization")) {
            organizationBean =  new AddOrganizationBean(AddPostsActivity.this,mHandler);
            if (operation.equals("modify")) {
                base_title.setText("修改编制");
                organizationBean.setDate((com.example.cloudlibrary.json.organization.OrganizationItem) bundle.getSerializable("content"));
            }else{
                base_title.setText("添加编制");
            }
            zhiwu_ll.setVisibility(View.GONE);
            gangwei_ll.setVisibility(View.GONE);
            department_ll.setVisibility(View.GONE);
            organization_ll.setVisibility(View.VISIBLE);
        }else {
            postsBean = new AddPostsBean(AddPostsActivity.this,mHandler);
            if (operation.equals("modify")) {
                base_title.setText("修改职务");
                postsBean.setContentBean((PostsManagementContentContent) bundle.getSerializable("content"));
            }else {
                base_title.setText("添加职务");
            }
            gangwei_ll.setVisibility(View.GONE);
            zhiwu_ll.setVisibility(View.VISIBLE);
            department_ll.setVisibility(View.GONE);
            organization_ll.setVisibility(View.GONE);
        }
        submit_data = (RippleView) getView(R.id.submit_data);
        submit_data.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (type.equals("gw")){
                    postBean.submitPost();
                }else if (type.equals("department")){
                    departmentBean.submitDate();
                }else if (type.equals("organization")){
                    organizationBean.submitDate();
                }else {
                    postsBean.initDate();
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_posts;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the gw, department and organization beans; for the posts form nothing
        // is forwarded beyond the super call.
        if (type.equals("gw")){
            postBean.onActivityResult(requestCode, resultCode, data);
        }else if (type.equals("department")){
            departmentBean.onActivityResult(requestCode, resultCode, data);
        }else if (type.equals("organization")){
            organizationBean.onActivityResult(requestCode, resultCode, data);
        }

    }

}
