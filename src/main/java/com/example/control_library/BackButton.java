/*
 * A compound back control that inflates the back_button layout into itself. It fills its label,
 * icon and label colour from the bb_text, bb_src and bb_color XML attributes, and finishes the
 * host Activity when the back area is clicked. Its context must be an Activity, since both
 * handlers cast it to one.
 */
package com.example.control_library;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;

public class BackButton extends LinearLayout implements RippleView.OnRippleCompleteListener, View.OnClickListener {
    View view;
    TextView tv_title;
    ImageView iv_img;
    RippleView back_bnt;

    private int textColor;
    private CharSequence text;

    public BackButton(Context context) {
        super(context);
        initViews();

    }

    public BackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // Only attributes set in XML are visited, so unset ones keep the layout's defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BackButton);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.BackButton_bb_text) {
                text = typedArray.getText(attr);
                tv_title.setText(text);
            } else if (attr == R.styleable.BackButton_bb_src) {
                Drawable d = typedArray.getDrawable(R.styleable.BackButton_bb_src);
                iv_img.setImageDrawable(d);
            } else if (attr == R.styleable.BackButton_bb_color) {
                textColor = (typedArray.getColor(attr, Color.rgb(0x44, 0x44, 0x44)));
                tv_title.setTextColor(textColor);
            }
        }
        // With no bb_text the label is hidden and the icon stands alone; setTextView later changes
        // the text but not this visibility.
        if (text == null) text = "";
        if (text.equals("")||text==null) tv_title.setVisibility(GONE);
        typedArray.recycle();
    }

    /**
     * Called first by both constructors, so the child views exist before attributes are applied.
     */
    void initViews() {
        view = View.inflate(getContext(), R.layout.back_button, this);
        tv_title = (TextView) view.findViewById(R.id.back_text);
        iv_img = (ImageView) view.findViewById(R.id.back_img);
        back_bnt = (RippleView) view.findViewById(R.id.back);

        // The back area is wired for plain clicks here. onComplete finishes the Activity the same
        // way when this object serves as a ripple listener.
        back_bnt.setOnClickListener(this);
    }

    public void setTextColor(int c) {
        tv_title.setTextColor(c);
    }
    public void setImgeView(int i) {
        iv_img.setImageResource(i);
    }
    public void setImgeView(Drawable i) {
        iv_img.setImageDrawable(i);
    }
    public void setTextView(String s) {
        tv_title.setText(s);
    }
    public void setTextView(CharSequence s) {
        tv_title.setText(s);
    }
    public void setViewColor(int color){
        tv_title.setTextColor(color);
    }
    @Override
    public void onComplete(RippleView rippleView) {
        ((Activity)getContext()).finish();
    }

    @Override
    public void onClick(View view) {
        ((Activity)getContext()).finish();
    }
}
