/* Stand-in for the FlycoDialog library (com.flyco.dialog, not served here): listener of one button of
 * an alert dialog. */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
