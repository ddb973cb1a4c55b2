/*
 * Holds one entry of the contact list, which is either a department or a user. The adapter and
 * fragment check departmentInfo first and treat the item as a user only when it is null. The item
 * is Serializable and carries no logic of its own.
 */
package com.im.bean;

import com.example.base_library.sql.DepartmentInfoContent;
import com.example.base_library.sql.UserInfoContent;

import java.io.Serializable;

/**
 * 联系人部门信息,主要是区分部门和用户的类
 */

public class ContactItem implements Serializable {
    DepartmentInfoContent departmentInfo;
    UserInfoContent userInfo;

    public DepartmentInfoContent getDepartmentInfo() {
        return departmentInfo;
    }

    public void setDepartmentInfo(DepartmentInfoContent departmentInfo) {
        this.departmentInfo = departmentInfo;
    }

    public UserInfoContent getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoContent userInfo) {
        this.userInfo = userInfo;
    }
}
