package com.example.data_library.staff;

import com.example.data_library.staff.oa.Staff;

/**
 * Keeps the last staff_info reply of the signed-in member for the process, so the personal centre
 * can show it again without a new request.
 */
public class MyStaffinfo {

    /**
     * Null until a reply has been stored.
     */
    private Staff staff;

    public Staff getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    private MyStaffinfo() {
    }

    public static MyStaffinfo getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static MyStaffinfo instance = new MyStaffinfo();
    }
}
