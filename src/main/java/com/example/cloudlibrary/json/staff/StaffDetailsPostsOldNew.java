/*
 * Pairs two StaffDetailsPosts, the previous identity's post and the current one. Both fields are
 * package-private and stay null until set.
 */
package com.example.cloudlibrary.json.staff;

import java.io.Serializable;

/**
 * 上一身份、当前身份的岗位信息
 */
public class StaffDetailsPostsOldNew implements Serializable {
    StaffDetailsPosts old;
    StaffDetailsPosts current;

    public StaffDetailsPosts getOld() {
        return old;
    }

    public void setOld(StaffDetailsPosts old) {
        this.old = old;
    }

    public StaffDetailsPosts getCurrent() {
        return current;
    }

    public void setCurrent(StaffDetailsPosts current) {
        this.current = current;
    }
}
