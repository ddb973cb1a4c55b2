package com.example.base_library;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 底部滚轮选择框
 */
public class Util {

    public interface OnWheelViewClick {
        /**
         * @param postion 选中项在列表中的位置
         */
        void onClick(View view, int postion);
    }

    /**
     * 在屏幕底部弹出滚轮, 列出 list 每项的文字; 点"确定"后回调选中位置, 点"取消"关闭
     */
    public static void alertBottomWheelOption(Context context, List<?> list, final OnWheelViewClick click) {
        if (list == null || list.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.util_wheel_option, null);
        final NumberPicker wheel = (NumberPicker) view.findViewById(R.id.wheel_option);
        String[] values = new String[list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(list.get(i));
        }
        wheel.setDisplayedValues(values);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        view.findViewById(R.id.wheel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.wheel_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (click != null) {
                    click.onClick(v, wheel.getValue());
                }
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.DialogBottom);
        }
        dialog.show();
    }
}
