/*
 * Orders colleague entries by initials: "@" sorts before every other value and "#" after every
 * other value. Equal initials tie, and the rest use String.compareTo, so "B" against "#" gives -1.
 */
package com.example.data_library.staff.oa;

import com.example.data_library.ColleagueContentList;

import java.util.Comparator;

public class ContactsPinyinComparator implements Comparator<ColleagueContentList> {
    @Override
    public int compare(ColleagueContentList o1, ColleagueContentList o2) {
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
