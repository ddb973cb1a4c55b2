/*
 * Orders departments by initials the same way: "@" first, "#" last and ties at 0. Others go by
 * String.compareTo, so "C" against "A" returns a positive number.
 */
package com.example.data_library.staff.oa;

import java.util.Comparator;

public class ContactsPinyinComparatorDepart implements Comparator<DepartmentContent> {
    @Override
    public int compare(DepartmentContent o1, DepartmentContent o2) {
        // The initials of o1 must be non-null.
        if (o1.getInitials().equals(o2.getInitials())) {
            return 0;
        } else if (o1.getInitials().equals("@")
                || o2.getInitials().equals("#")) {
            return -1;
        } else if (o1.getInitials().equals("#")
                || o2.getInitials().equals("@")) {
            return 1;
        } else {
            return o1.getInitials().compareTo(o2.getInitials());
        }
    }
}
