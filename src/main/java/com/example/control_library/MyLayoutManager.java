/*
 * Builds RecyclerView layout managers from a numeric type: 1 gives a vertical list, 2 a horizontal
 * list, 3 a grid, and any other value null.
 */
package com.example.control_library;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

public class MyLayoutManager {
    public static LinearLayoutManager getLayoutManager(int type, Activity activity, Integer proportion){
        return 1 == type ? getLayoutManager(activity,LinearLayoutManager.VERTICAL): 2 == type ? getLayoutManager(activity,LinearLayoutManager.HORIZONTAL):
                3 == type ? new GridLayoutManager(activity,proportion == null ? 4 : proportion):null;
    }
    public static LinearLayoutManager getLayoutManager(int type, Activity activity){
        return getLayoutManager(type,activity,1);
    }
    public static LinearLayoutManager getLayoutManager(Activity activity,int orientation){
        LinearLayoutManager manager=new LinearLayoutManager(activity);
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(orientation);// 设置 recyclerview 布局方向
        return manager;
    }
}
