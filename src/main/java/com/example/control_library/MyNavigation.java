/*
 * A navigation header with a back icon, optional back text, a title and a divider line, all from
 * the mynavigation layout. The attribute constructor applies the mn_* XML attributes one by one to
 * those child views, then recycles the TypedArray. Finishing the ripple on the back area closes
 * the host Activity, so the context must be an Activity. onClick does the same when given either
 * the back icon or the back area.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;

public class MyNavigation extends RelativeLayout implements View.OnClickListener, RippleView.OnRippleCompleteListener {
    View view;
    private ImageView backView;//返回键
    private TextView titleView;//标题
    RippleView rippleView;//水波纹
    private TextView xian;//线
    /**
     * Text beside the back icon, set from mn_backContent.
     */
    private TextView backContent;//返回键内容

    private CharSequence text;//标题默认值
    private CharSequence content;//返回键内容默认值
    private int textColor;//标题颜色
    private int backColor;//返回键内容文本颜色
    private int bgColor;//标题背景
    private int xcolor;//线的颜色

    public MyNavigation(Context context) {
        super(context);
        init();
    }

    public MyNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Only attributes present in XML are visited; anything unset keeps what the layout
        // defines.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyNavigation);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.MyNavigation_mn_text) {//标题默认值
                text = typedArray.getText(attr);
                titleView.setText(text);
            } else if (attr == R.styleable.MyNavigation_mn_src) {//返回键（默认值左边黑色箭头）
                Drawable d = typedArray.getDrawable(R.styleable.MyNavigation_mn_src);
                backView.setImageDrawable(d);
            } else if (attr == R.styleable.MyNavigation_mn_color) {//标题颜色
                textColor = (typedArray.getColor(attr, Color.rgb(0x44, 0x44, 0x44)));
                titleView.setTextColor(textColor);
            } else if (attr == R.styleable.MyNavigation_mn_xcolor) {//线的颜色
                xcolor = (typedArray.getColor(attr, Color.rgb(0xe6, 0xe6, 0xe6)));
                xian.setBackgroundColor(xcolor);
            } else if (attr == R.styleable.MyNavigation_mn_bgcolor) {//标题背景
                bgColor = (typedArray.getColor(attr, Color.rgb(255, 255, 255)));
                // Colours only the title view's background, not the whole header.
                titleView.setBackgroundColor(bgColor);
            } else if (attr == R.styleable.MyNavigation_mn_backContent) {//返回键文本默认值
                content = typedArray.getText(attr);
                backContent.setText(content);
            } else if (attr == R.styleable.MyNavigation_mn_backColor) {//返回键文本颜色
                backColor = (typedArray.getColor(attr, Color.rgb(0x44, 0x44, 0x44)));
                backContent.setTextColor(backColor);
            }
        }
        typedArray.recycle();
    }

    private void init() {
        view = View.inflate(getContext(), R.layout.mynavigation, this);
        backView = (ImageView) view.findViewById(R.id.myNavigationBack);
        titleView = (TextView) view.findViewById(R.id.myNavigationTitle);
        xian = (TextView) view.findViewById(R.id.myNavigation_biankuang);
        rippleView = (RippleView) view.findViewById(R.id.rect_back);
        backContent = (TextView) view.findViewById(R.id.backContent);
        // Only the ripple is wired here, so going back waits for the ripple animation to finish.
        rippleView.setOnRippleCompleteListener(this);
    }

    /**
     * Exposed so callers can restyle or rewire the back icon and title directly.
     */
    public ImageView getBackView() {
        return backView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(String str) {
        titleView.setText(str);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Either id finishes the Activity; other views passed here are ignored.
        if (id == R.id.myNavigationBack || id == R.id.rect_back) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        // The id check means this listener closes the screen only for the back area's ripple.
        if (id == R.id.rect_back) {
            ((Activity) getContext()).finish();
        }
    }
}
