/*
 * Returns the upper-case first letter of a string's pinyin spelling from CharacterParser, or "#"
 * when the input is empty or its spelling is unknown, empty or not purely letters.
 */
package com.zz.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.example.control_library.sortlistview.CharacterParser;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({"DefaultLocale"})
public class PinyinUtils {
    /**
     * 返回字符串拼音的大写首字母,无法识别时返回"#"
     */
    public static String getFirstPinYin(String inputString) {
        String output = "";
        if (TextUtils.isEmpty(inputString)) {
            return "#";
        }

        CharacterParser mCharacterParser = CharacterParser.getInstance();
        String pinyin = mCharacterParser.getSelling(inputString);
        if (TextUtils.equals("unknown", pinyin) || TextUtils.isEmpty(pinyin)) {
            return "#";
        }

        // The whole spelling must be ASCII letters, so a spelling such as "a1" or one with spaces
        // gives "#" rather than a digit or symbol.
        Pattern p2 = Pattern.compile("^[A-Za-z]+$");
        Matcher m2 = p2.matcher(pinyin);
        if (!m2.matches()) {
            return "#";
        }

        // For example, a spelling of "beijing" yields "B".
        String fPinyin = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());
        output += fPinyin;
        return output;
    }

}
