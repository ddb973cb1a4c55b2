package com.example.base_library;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用对话框: 由 Builder 设置主题、布局、可否取消和所占屏宽比例后创建
 */
public class BaseDialog extends Dialog {
    private double widthPercent;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        // The width can be applied only once the window is attached.
        Window window = getWindow();
        if (window != null && widthPercent > 0) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthPercent);
            window.setAttributes(lp);
        }
    }

    public static class Builder {
        private final Context context;
        private int theme = R.style.BaseDialogTheme;
        private int layoutId;
        private View contentView;
        private boolean cancelable = true;
        private boolean touchCancel = true;
        private double widthPercent;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * 对话框布局
         */
        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * 返回键可否取消
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 点击对话框外部可否取消
         */
        public Builder setTouchCancle(boolean touchCancel) {
            this.touchCancel = touchCancel;
            return this;
        }

        /**
         * 对话框宽度占屏宽的比例 (0~1); 不设则按布局自身宽度
         */
        public Builder setWidthPercent(double widthPercent) {
            this.widthPercent = widthPercent;
            return this;
        }

        /**
         * create() 之后才有值
         */
        public View getContentView() {
            return contentView;
        }

        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(context, theme);
            if (layoutId != 0) {
                contentView = LayoutInflater.from(context).inflate(layoutId, null);
                dialog.setContentView(contentView);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable && touchCancel);
            dialog.widthPercent = widthPercent;
            return dialog;
        }
    }
}
