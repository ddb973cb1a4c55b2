package com.evronia.common;

import com.evronia.adapter.MyIYWDBContact;

import java.util.Comparator;

/**
 * 按首字母排序IM联系人: "@" 在最前, "#" 在最后, 其余按字母顺序
 */
public class ContactsPinyinComparator implements Comparator<MyIYWDBContact> {

    @Override
    public int compare(MyIYWDBContact o1, MyIYWDBContact o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
