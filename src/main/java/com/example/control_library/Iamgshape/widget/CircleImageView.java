package com.example.control_library.Iamgshape.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.example.control_library.Iamgshape.RoundImageView;

/**
 * Circular head picture of the forum and news screens; the same circle cut as RoundImageView.
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
