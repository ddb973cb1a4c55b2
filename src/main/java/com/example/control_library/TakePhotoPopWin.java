/*
 * Full-screen popup with a translucent backdrop that lists a title and up to three options above a
 * cancel entry. The three options share one caller-supplied listener. Cancel, or a touch that no
 * child consumes, dismisses the popup.
 */
package com.example.control_library;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 自定义的PopWindow
 */

public class TakePhotoPopWin extends PopupWindow {
    private TextView tv_title;
    private TextView tv_content1;
    private TextView tv_content2;
    private TextView tv_content3;
    private TextView tv_cancel;
    private View view;
    private Context mContext;
    /**
     * @param mContext 上下文
     * @param itemsOnClick 点击事件
     * @param title 标题
     * @param content1 option1
     * @param content2 option2
     * @param content3 option3（为空时隐藏）
     */
    public TakePhotoPopWin(Context mContext, View.OnClickListener itemsOnClick,
                            String title, String content1, String content2, String content3) {
        view = LayoutInflater.from(mContext).inflate(R.layout.takephotopopwin, null);
        tv_title=(TextView) view.findViewById(R.id.takephotopopwinTitle);
        tv_title.setText(title);
        tv_content1=(TextView) view.findViewById(R.id.takephotopopwinContent1);
        tv_content1.setText(content1);
        tv_content2=(TextView) view.findViewById(R.id.takephotopopwinContent2);
        tv_content2.setText(content2);
        tv_content3=(TextView) view.findViewById(R.id.takephotopopwinContent3);
        // The third option shows only when it is non-null and non-empty.
        if (content3!=null&&(!content3.equals(""))){
            tv_content3.setText(content3);
        }else{
            tv_content3.setVisibility(View.GONE);
        }
        // Example: content2 "" and content3 "Album" still hides the third option, because this
        // check runs after the one above.
        if(content2==null||(content2.equals(""))){
            tv_content3.setVisibility(View.GONE);//若没有设置opt2，隐藏opt3
        }
        //设置选项监听事件
        tv_content1.setOnClickListener(itemsOnClick);
        tv_content2.setOnClickListener(itemsOnClick);
        tv_content3.setOnClickListener(itemsOnClick);
        //设置取消事件
        tv_cancel = (TextView) view.findViewById(R.id.takephotopopwinCancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setOutsideTouchable(true);
        // Touches that the children do not consume, such as on the backdrop or the non-clickable
        // title, reach the root and dismiss the popup. The touch is reported as handled.
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
        this.setContentView(view);//导入布局
        // MATCH_PARENT in both directions makes the root cover the window, so the backdrop fills
        // the screen.
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);//设置高
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);//设置宽
        // Focusable lets the popup take key events such as back while shown.
        this.setFocusable(true);//获取焦点
        // The alpha byte b0 makes the black backdrop partly see-through.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置背景色
        this.setBackgroundDrawable(dw);
        //设置动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
    }

}
