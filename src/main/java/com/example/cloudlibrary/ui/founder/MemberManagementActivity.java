/*
 * Member-management menu with five ripple entries, all handled by this activity as one listener.
 * Four entries open PostsManagementActivity with a "type" extra that picks the section. The staff
 * entry opens EmployeeManagementActivity with no extras.
 */
package com.example.cloudlibrary.ui.founder;

import android.os.Bundle;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.cloudlibrary.R;

/**
 * 成员管理
 */

public class MemberManagementActivity extends BaseActivitys implements RippleView.OnRippleCompleteListener {

    /**
     * These fields are kept only for wiring. onComplete tells the entries apart by view id, not by
     * field.
     */
    RippleView department_management, post_management, posts_management, organization_management, staff_management;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_member_management;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        ((TextView)findViewById(R.id.base_title)).setText("成员管理");

        department_management = (RippleView) getView(R.id.department_management);
        department_management.setOnRippleCompleteListener(this);

        post_management = (RippleView) getView(R.id.post_management);
        post_management.setOnRippleCompleteListener(this);

        posts_management = (RippleView) getView(R.id.posts_management);
        posts_management.setOnRippleCompleteListener(this);

        organization_management = (RippleView) getView(R.id.organization_management);
        organization_management.setOnRippleCompleteListener(this);

        staff_management = (RippleView) getView(R.id.staff_management);
        staff_management.setOnRippleCompleteListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 点击监听 OnrippleView事件
     *
     * @param rippleView
     */
    @Override
    public void onComplete(RippleView rippleView) {
        // The mapping is department to "department", post_management to "gw", posts_management to
        // "zw", and organization_management to "organization". These strings must match the ones
        // PostsManagementActivity checks in initAfter and onStart. Otherwise that screen creates
        // no bean and loads no list.
        int mResId = rippleView.getId();
        if (mResId == R.id.department_management) {// 部门管理
            Bundle bundle = new Bundle();
            bundle.putString("type", "department");
            openActivity(PostsManagementActivity.class, bundle);
        } else if (mResId == R.id.post_management) {// 岗位管理
            Bundle bundle = new Bundle();
            bundle.putString("type", "gw");
            openActivity(PostsManagementActivity.class, bundle);
        } else if (mResId == R.id.posts_management) {// 职务管理
            Bundle bundle = new Bundle();
            bundle.putString("type", "zw");
            openActivity(PostsManagementActivity.class, bundle);
        } else if (mResId == R.id.organization_management) {// 编制管理
            Bundle bundle = new Bundle();
            bundle.putString("type", "organization");
            openActivity(PostsManagementActivity.class, bundle);
        }else if (mResId == R.id.staff_management){//员工管理
            // No bundle is passed, so the target gets no "type" extra.
            openActivity(EmployeeManagementActivity.class);
        }
    }
}
