/*
 * Callback run after the date dialog's cancel button closes the dialog.
 */
package com.zz.component.view.date;

public interface OnSelectTimeCancelListener {
    void onCancel();
}
