package com.example.lovec.vintners.tool;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * 输入内容校验
 */
public class JudgmentContent {

    /**
     * True when the text is not empty and holds only the digits 0-9 (a phone number).
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the field holds at least one non-whitespace character.
     */
    public static boolean judgeEditTextContent(EditText editText) {
        return editText != null && !TextUtils.isEmpty(editText.getText())
                && editText.getText().toString().trim().length() > 0;
    }
}
