package com.velrivex.city.widget;

import java.util.Comparator;

/**
 * 按索引字符比较条目，索引为空时排在前面
 */
public class ContactItemComparator implements Comparator<ContactItemInterface>{

    @Override
    public int compare(ContactItemInterface lc, ContactItemInterface rc) {
        // A null index string sorts before a non-null one; two null index strings compare equal.
        if (lc.getItemForIndex()==null || rc.getItemForIndex()==null) {
            return lc.getItemForIndex()==null ? (rc.getItemForIndex()==null ? 0 : -1) : 1;
        }else {
            // Non-null keys use String.compareTo, so order is by char value and case-sensitive,
            // e.g. "B" sorts before "a".
            return lc.getItemForIndex().compareTo(rc.getItemForIndex());
        }
    }

}
