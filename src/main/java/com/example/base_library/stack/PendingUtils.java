package com.example.base_library.stack;

import android.app.Activity;
import android.content.Intent;

import com.example.base_library.R;

/**
 * 带切换动画的页面跳转
 */
public class PendingUtils {

    /**
     * 跳转动画类型: MOVE 新页面从右侧移入, NONE 使用系统默认
     */
    public enum PendingType {
        MOVE, NONE
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.pending_move_in, R.anim.pending_move_out);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.pending_move_in, R.anim.pending_move_out);
    }
}
