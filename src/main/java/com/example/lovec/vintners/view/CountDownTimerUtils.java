package com.example.lovec.vintners.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.TextView;

import com.example.lovec.vintners.R;

/**
 * Drives a resend button. The view is unclickable while counting and restored on finish.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // This is set on every tick, so taps stay ignored until onFinish.
        mTextView.setClickable(false); //set clickable false
        // Seconds are truncated. For example, 59,900ms shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "S后重发");
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_press);
        mTextView.setTextColor(Color.WHITE);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字

        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
        // The span covers the first two characters. These are both digits only while the count is
        // 10 or more.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextView.setText(spannableString);
        mTextView.setGravity(Gravity.CENTER);
    }

    @Override
    public void onFinish() {
        // onFinish restores the clickable state, text and background that onTick replaced.
        mTextView.setTextColor(Color.rgb(51, 51, 51));
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_normal);

    }
}
