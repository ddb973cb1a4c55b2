/*
 * Callback that receives a chosen string together with its position in the list.
 */
package com.zz.component.view.date;

public interface OnStringSelectedListener {
    void onSelected(String selected, int selectedIndex);
}
