/*
 * Holds a name and orders instances by the first character of the string that
 * PinyinUtils.getFirstPinYin returns for that name.
 */
package com.example.lovec.vintners.entity.products;

import android.text.TextUtils;

import com.zz.utils.PinyinUtils;

import java.io.Serializable;

public class Spirit implements Serializable,Comparable<Spirit> {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(Spirit another) {
        String strNameL = getName();
        String strNameR = another.getName();
        // Null and empty names sort first and tie with each other.
        if (TextUtils.isEmpty(strNameL)) {
            return TextUtils.isEmpty(strNameR) ? 0 : -1;
        } else if (TextUtils.isEmpty(strNameR)) {
            return 1;
        }
        // Only the first characters are subtracted: results starting with 'b' and 'c' give -1, and
        // names sharing a first character compare as 0 whatever follows.
        return PinyinUtils.getFirstPinYin(strNameL).charAt(0) - PinyinUtils.getFirstPinYin(strNameR).charAt(0);
    }
}
