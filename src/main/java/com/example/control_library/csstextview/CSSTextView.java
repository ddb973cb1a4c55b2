package com.example.control_library.csstextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can colour parts of its text: setTextArrColor(part, color) paints every
 * occurrence of part in the text shown now (e.g. the search word in a company name). Spans
 * already in the text are kept; setting new text drops the colouring.
 */
public class CSSTextView extends TextView {

    public CSSTextView(Context context) {
        super(context);
    }

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSSTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextArrColor(String part, int color) {
        CharSequence text = getText();
        if (part == null || part.length() == 0 || text == null || text.length() == 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        int from = plain.indexOf(part);
        while (from >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), from, from + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = plain.indexOf(part, from + part.length());
        }
        setText(spannable);
    }
}
