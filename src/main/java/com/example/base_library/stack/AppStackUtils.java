package com.example.base_library.stack;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppStackUtils {
    private final Stack<Activity> activityStack = new Stack<>();

    private AppStackUtils() {
    }

    public static AppStackUtils getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final AppStackUtils instance = new AppStackUtils();
    }

    /**
     * 添加Activity到堆栈
     */
    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 从堆栈移除Activity (不结束它)
     */
    public synchronized void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }
}
