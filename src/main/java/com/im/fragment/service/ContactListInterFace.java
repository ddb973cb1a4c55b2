/*
 * Callback that GetContactList calls with the department or staff list it has just stored locally;
 * the list of the other kind is null.
 */
package com.im.fragment.service;

import com.example.base_library.sql.DepartmentInfoContent;
import com.example.base_library.sql.UserInfoContent;

import java.util.List;

public interface ContactListInterFace {

    /**
     * 本地数据库更新
     */
    void contactRefresh(List<DepartmentInfoContent> department_list, List<UserInfoContent> user_list);
}
