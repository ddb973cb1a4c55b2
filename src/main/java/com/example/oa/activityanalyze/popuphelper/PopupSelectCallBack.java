/*
 * Callback a PopupHelper uses to report a picked position together with its code.
 */
package com.example.oa.activityanalyze.popuphelper;

public interface PopupSelectCallBack {
    void onSelect(int position, int code);
}
