package com.velrivex.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Formats the web addresses inside a text for the circle's notices.
 */
public class UrlUtils {

    /**
     * The text with every web address in it shown in link colour, without making it clickable
     * (the view holding the text handles the tap itself).
     */
    public static CharSequence formatUrlStringNoClick(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        Matcher matcher = Patterns.WEB_URL.matcher(builder);
        while (matcher.find()) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3f6e9e")), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
