/*
 * Orders IndexItemBean entries by the first character of the upper-cased string
 * CharacterParser.getSelling returns for each username.
 */
package com.example.lovec.vintners.tool;

import com.example.control_library.sortlistview.CharacterParser;
import com.example.lovec.vintners.entity.IndexItemBean;

import java.util.Comparator;

/**
 * 姓名排序
 */

public class IndexListPinyinComparator implements Comparator<IndexItemBean> {

    @Override
    public int compare(IndexItemBean o1, IndexItemBean o2) {
        //这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        String str1 = CharacterParser.getInstance().getSelling(o1.getUsername());
        String str2 = CharacterParser.getInstance().getSelling(o2.getUsername());
        // Both blank gives 0, only the first blank gives -1 so it sorts first, and only the second
        // blank gives 1.
        if (!isEmpty(str1) || !isEmpty(str2)) {
            if (isEmpty(str1)) {
                return -1;
            } else if (isEmpty(str2)) {
                return 1;
            } else {
                String str11 = "";
                String str22 = "";
                try {
                    // Only the first character is compared, so two names whose converted strings
                    // start with the same letter compare equal.
                    str11 = CharacterParser.getInstance().getSelling(o1.getUsername()).toUpperCase().substring(0, 1);
                    str22 = CharacterParser.getInstance().getSelling(o2.getUsername()).toUpperCase().substring(0, 1);
                } catch (Exception e) {
                    System.out.println("某个str为\" \" 空");
                }
                return str11.compareTo(str22);
            }

        } else {
            return 0;
        }

    }

    /**
     * Trimming makes whitespace-only strings count as empty; a null string throws
     * NullPointerException here.
     */
    private boolean isEmpty(String str) {
        if ("".equals(str.trim())) {
            return true;
        }
        return false;
    }
}
