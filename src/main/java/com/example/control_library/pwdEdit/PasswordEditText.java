package com.example.control_library.pwdEdit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * A six-digit PIN field drawn as six boxes with a dot for every digit entered. Digits come from
 * addPassword (e.g. fed by a CustomerKeyboard) and go with deleteLastPassword; the system
 * keyboard is not used. When the sixth digit arrives the PasswordFullListener gets the whole PIN.
 */
public class PasswordEditText extends EditText {
    private static final int LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private PasswordFullListener passwordFullListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setGravity(Gravity.CENTER);
        setCursorVisible(false);
        // The digits are typed on the app's own keyboard.
        setShowSoftInputOnFocus(false);
        setFocusableInTouchMode(false);
        setBackgroundColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2f);
        boxPaint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
    }

    public void setOnPasswordFullListener(PasswordFullListener passwordFullListener) {
        this.passwordFullListener = passwordFullListener;
    }

    /**
     * Appends the digits of number while there is room; a full PIN goes to the listener.
     */
    public void addPassword(String number) {
        if (number == null) {
            return;
        }
        StringBuilder password = new StringBuilder(getText().toString());
        if (password.length() >= LENGTH) {
            return;
        }
        for (int i = 0; i < number.length() && password.length() < LENGTH; i++) {
            char c = number.charAt(i);
            if (c >= '0' && c <= '9') {
                password.append(c);
            }
        }
        setText(password.toString());
        if (password.length() == LENGTH && passwordFullListener != null) {
            passwordFullListener.passwordFull(password.toString());
        }
    }

    public void deleteLastPassword() {
        String password = getText().toString();
        if (password.length() > 0) {
            setText(password.substring(0, password.length() - 1));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits themselves are never drawn, only the boxes and a dot per digit.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cell = width / LENGTH;
        float side = Math.min(cell, height);
        float top = getPaddingTop() + (height - side) / 2f;
        int filled = getText().length();
        for (int i = 0; i < LENGTH; i++) {
            float left = getPaddingLeft() + i * cell + (cell - side) / 2f;
            box.set(left + 1, top + 1, left + side - 1, top + side - 1);
            canvas.drawRect(box, boxPaint);
            if (i < filled) {
                canvas.drawCircle(box.centerX(), box.centerY(), side / 8f, dotPaint);
            }
        }
    }

    /**
     * Told when all six digits are in.
     */
    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}
