package com.example.lovec.vintners.view;

import android.app.Activity;

import java.util.List;

/**
 * The dimmed choice popup of SelectePopupWindow with no row marked as chosen; the caller places it
 * with showAtLocation and gets the tapped row through setOnZanePopupWindowClickListener.
 */
public class ZanePopupWindow extends SelectePopupWindow {

    public ZanePopupWindow(Activity context, List<String> list) {
        super(context, list, null);
    }
}
