/*
 * Shows a bottom popup with two option buttons and a cancel button, built and displayed as soon as
 * the object is constructed. Each constructor stores the listener and passes the anchor view and
 * button labels to PopupCameraSelect. PopupCameraSelect inflates the layout, starts the fade and
 * slide-up animations, wires the buttons, and shows the window at the bottom centre of the
 * anchor's window. Tapping the first or second option closes the window and then calls onClick1 or
 * onClick2. Cancel only closes it.
 */
package com.example.base_library.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base_library.R;
import com.example.zhouwei.library.CustomPopWindow;

/**
 * 自定义菜单弹出框
 */

public class PopupSelectWindow {

    IPopupSelectWindow popupSelectWindow;
    CustomPopWindow mPopWindow;

    /**
     * The default labels are camera for the first button and pick from album for the second.
     */
    public PopupSelectWindow(IPopupSelectWindow popupSelectWindow, Activity activity, View view) {
        this.popupSelectWindow = popupSelectWindow;
        PopupCameraSelect(activity, view, "相机", "从相册中选择");
    }

    public PopupSelectWindow(IPopupSelectWindow popupSelectWindow, Activity activity, View view, String content1, String
            content2) {
        this.popupSelectWindow = popupSelectWindow;
        PopupCameraSelect(activity, view, content1, content2);
    }

    /**
     * 底部弹框
     * @param activity
     */
    void PopupCameraSelect(Activity activity, View v,String content1,String content2) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.item_popupwindows, null);
        // The whole view fades in while the inner ll_popup panel slides up from the bottom.
        contentView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_ins));
        LinearLayout ll_popup = (LinearLayout) contentView.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in_2));
        handleCameraSelectView(contentView,content1,content2);
        // The click handlers read mPopWindow when a button is tapped, not when they are wired, so
        // they see the window assigned here even though they were attached earlier.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                .setTouchIntercepter(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false does not consume the touch, so it falls through to the
                        // window's own handling.
                        return false;
                    }
                })
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void handleCameraSelectView(View view,String content1,String content2) {
        TextView bt1 = (TextView) view.findViewById(R.id.item_popupwindows_camera);
        TextView bt2 = (TextView) view.findViewById(R.id.item_popupwindows_Photo);
        TextView bt3 = (TextView) view.findViewById(R.id.item_popupwindows_cancel);
        bt1.setText(content1);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dissmiss();
                }
                popupSelectWindow.onClick1();
            }
        });
        bt2.setText(content2);
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dissmiss();
                }
                popupSelectWindow.onClick2();
            }
        });
        // Cancel keeps the text from the layout and only closes the window, with no listener call.
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    mPopWindow.dissmiss();
                }
            }
        });
    }

}
