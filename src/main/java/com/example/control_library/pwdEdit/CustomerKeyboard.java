package com.example.control_library.pwdEdit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number pad of four rows (1-3, 4-6, 7-9, and 0 with a delete key) that reports key presses to
 * its CustomerKeyboardClickListener: click("7") for a digit, delete() for the delete key.
 */
public class CustomerKeyboard extends LinearLayout implements View.OnClickListener {
    private static final String DELETE = "删除";
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", DELETE}
    };

    private CustomerKeyboardClickListener listener;

    public CustomerKeyboard(Context context) {
        this(context, null);
    }

    public CustomerKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setTag(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.equals(DELETE) ? 16 : 22);
                keyView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                keyView.setBackgroundColor(key.length() == 0 || key.equals(DELETE)
                        ? Color.rgb(0xDD, 0xDD, 0xDD) : Color.WHITE);
                if (key.length() > 0) {
                    keyView.setOnClickListener(this);
                }
                LayoutParams params = new LayoutParams(0, keyHeight, 1f);
                params.setMargins(1, 1, 1, 1);
                line.addView(keyView, params);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnCustomerKeyboardClickListener(CustomerKeyboardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        String key = (String) v.getTag();
        if (DELETE.equals(key)) {
            listener.delete();
        } else {
            listener.click(key);
        }
    }

    /**
     * Told of each key pressed.
     */
    public interface CustomerKeyboardClickListener {
        void click(String number);

        void delete();
    }
}
