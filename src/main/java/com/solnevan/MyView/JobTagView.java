package com.solnevan.MyView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of small labels (a job's welfare tags). setValue gives the tags, updateLayout builds one
 * label per tag.
 */
public class JobTagView extends LinearLayout {
    private List<TagEntity> value = new ArrayList<>();

    public JobTagView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public JobTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setValue(List<TagEntity> value) {
        this.value = value == null ? new ArrayList<TagEntity>() : value;
    }

    public List<TagEntity> getValue() {
        return value;
    }

    public void updateLayout(Context context) {
        removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (TagEntity tag : value) {
            TextView tv = new TextView(context);
            tv.setText(tag.getTagValue());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setBackgroundColor(Color.parseColor("#EEEEEE"));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = pad;
            addView(tv, lp);
        }
        setVisibility(value.isEmpty() ? GONE : VISIBLE);
    }
}
