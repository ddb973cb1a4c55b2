package com.example.jswcrm.method;

import com.example.control_library.comapny.ComapnyDetailsContent;

import java.util.Comparator;

/**
 * Description:公司详情联系人列表按拼音首字母排序，"@"排在最前，"#"排在最后
 */
public class ContactsPinyin implements Comparator<ComapnyDetailsContent> {
    @Override
    public int compare(ComapnyDetailsContent lhs, ComapnyDetailsContent rhs) {
        int flag=0;
        // Equal initials compare as equal. Otherwise an "@" on the left or a "#" on the right sorts
        // the left item first, before any plain comparison of initials.
        if (lhs.getInitials().equals(rhs.getInitials())) {
            flag = 0;
        } else if (lhs.getInitials().equals("@") || rhs.getInitials().equals("#")) {
            flag = -1;
        } else if (lhs.getInitials().equals("#") || rhs.getInitials().equals("@")) {
            flag = 1;
        } else {
            flag = lhs.getInitials().compareTo(rhs.getInitials());
        }
        return flag;
    }
}
