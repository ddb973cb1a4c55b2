/*
 * Callback for a picked date; the dialog fills the label with "至今" or an empty string.
 */
package com.zz.component.view.date;

public interface OnDateSelectedListener {
    void onSelected(int selectedYear, int selectedMonth, int selectedDay, String day);
}
