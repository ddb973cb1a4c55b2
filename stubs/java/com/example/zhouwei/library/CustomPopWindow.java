/* Stand-in for zhouwei's CustomPopWindow library (com.example.zhouwei.library, not served here): a
 * PopupWindow built with a builder (content view, size, touch interceptor, dismiss listener) that
 * closes on a touch outside or the back key. */
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final Context context;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private PopupWindow.OnDismissListener onDismissListener;
    private View.OnTouchListener touchInterceptor;
    private PopupWindow popupWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    /** Shows the window at (x, y) relative to gravity in the window that holds parent. */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /** Closes the window if it is showing (the dismiss listener then runs once). */
    public void dissmiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private CustomPopWindow build() {
        if (contentView == null) {
            throw new IllegalStateException("CustomPopWindow needs a content view (setView)");
        }
        popupWindow = new PopupWindow(contentView, width, height, true);
        // A background is what lets a touch outside and the back key close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        if (touchInterceptor != null) {
            popupWindow.setTouchInterceptor(touchInterceptor);
        }
        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
        return this;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        /** Width and height in pixels, or MATCH_PARENT / WRAP_CONTENT. */
        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            window.onDismissListener = listener;
            return this;
        }

        /** Sees every touch of the window first; returning true consumes it. */
        public PopupWindowBuilder setTouchIntercepter(View.OnTouchListener listener) {
            window.touchInterceptor = listener;
            return this;
        }

        public CustomPopWindow create() {
            return window.build();
        }
    }
}
