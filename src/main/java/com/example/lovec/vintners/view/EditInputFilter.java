/*
 * Limits typed input to digits, with at most one decimal point and one digit after it. The filter
 * judges the text that would remain around the edit. It rejects an edit by returning the replaced
 * text unchanged and accepts one by returning the new characters as they are.
 */
package com.example.lovec.vintners.view;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字输入过滤，最多一位小数
 */
public class EditInputFilter implements InputFilter {
    Pattern p = Pattern.compile("[0-9]*");
    public static final int MAX_VALUE = 10000;
    public static final int PONTINT_LENGTH = 1;


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String oldtext = dest.toString();
        System.out.println(oldtext);
        // An empty source is a deletion, which is always allowed; returning null keeps it as it
        // is.
        if ("".equals(source.toString())) {
            return null;
        }
        // The text left around the replaced range; a whole replacement, as setText makes, leaves none.
        String kept = oldtext.substring(0, dstart) + oldtext.substring(dend);
        Matcher m = p.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (kept.contains(".")) {
            if (!m.matches()) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字
            if (!m.matches()) {
                if (!source.toString().matches("[0-9]*\\.?[0-9]*")) {
                    return dest.subSequence(dstart, dend);
                }

            }
        }
        //验证小数位精度是否正确
        if (kept.contains(".")) {
            int index = kept.indexOf(".");
            // With dest "3.5" and a digit typed at the end, dend is 3 and the point is at 1, so 3
            // - 1 = 2 exceeds 1 and the digit is refused; typing into "3." gives 1 and is
            // accepted.
            if (dend - index > PONTINT_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        }
        return new StringBuffer(source.subSequence(start, end));
    }
}
