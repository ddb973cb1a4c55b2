/*
 * Static helpers that build, size and show the date dialog and the string-list dialog. Each helper
 * makes the dialog as wide as the screen and uses the back key and the dialog's cancel button to
 * dismiss it. The date helper prefills the wheels from a date string, forwards the pick to the
 * caller's listener and then dismisses the dialog. The other overloads fill in defaults or read
 * the current date from a TextView.
 */
package com.zz.component.view.date;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.jswoa.R;

import java.util.Calendar;
import java.util.List;

public class TimeDialogUtil {
    /**
     * Text that parses with the yyyy-MM-dd pattern sets the starting year, month and day; empty or
     * unparsable text leaves the dialog's own starting values.
     */
    public static void showDialog(Context context, String title, String current, int minYear, OnDateSelectedListener onTimeSelected) {
        DateSearchDialog dialog = new DateSearchDialog(context, title);
        dialog.setMinYear(minYear);
        if (!TextUtils.isEmpty(current)) {
            long date = TimeUtil.parse(current, "yyyy-MM-dd");
            // Only a positive parse result is used, so a failed parse keeps the defaults.
            if (date > 0) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(date);
                dialog.setCurrentYear(cal.get(Calendar.YEAR));
                // Calendar months count from zero, so March comes back as 2 and is passed as 3.
                dialog.setCurrentMonth(cal.get(Calendar.MONTH) + 1);
                dialog.setCurrentDay(cal.get(Calendar.DAY_OF_MONTH));
            }
        }
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width; the dialog does not size itself to its content.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        dialogWindow.setGravity(Gravity.CENTER);
        // The back key dismisses the dialog and returns true, so the key is consumed; any other
        // key gets default handling.
        dialog.setOnKeyListener((di, keyCode, event) -> {
            boolean result = false;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                di.dismiss();
                result = true;
            }
            return result;
        });
        // The dialog's cancel button only dismisses it.
        dialog.setOnSelectTimeCancelListener(dialog::dismiss);
        dialog.setOnCancelListener(DialogInterface::dismiss);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true); // 设置点击外部可消失
        // The pick is forwarded only when a listener was given, and the dialog closes in either
        // case.
        dialog.setOnTimeSelectedListener((year, month, day, option) -> {
            if (onTimeSelected != null) {
                onTimeSelected.onSelected(year,month,day,option);
            }
            dialog.dismiss();

        });
        dialog.show();
    }

    public static void showDialog(Context context, String title, OnDateSelectedListener onDateSelectedListener) {
        // With no current date, the earliest year offered is 100 years before the current year.
        showDialog(context, title, "", TimeUtil.getCurrentYear() - 100, onDateSelectedListener);
    }

    public static void showDialog(TextView textView, String title, OnDateSelectedListener onDateSelectedListener) {
        // The TextView's text is the starting date, and the minimum year passed is 0.
        showDialog(textView.getContext(), title, textView.getText().toString(), 0, onDateSelectedListener);
    }

    public static void showDialog(TextView textView, String title, int minYear, OnDateSelectedListener onDateSelectedListener) {
        showDialog(textView.getContext(), title, textView.getText().toString(), minYear, onDateSelectedListener);
    }

    public static void showStringDialog(Context context, String title, List<String> list, OnStringSelectedListener onStringSelectedListener) {
        // The wheel starts at the first entry, and no type list is given, so the title popup stays
        // off.
        StringsDialog dialog = new StringsDialog(context,title, list,0);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.setOnKeyListener((di, keyCode, event) -> {
            boolean result = false;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                di.dismiss();
                result = true;
            }
            return result;
        });
        dialog.setOnSelectTimeCancelListener(dialog::dismiss);
        dialog.setOnCancelListener(DialogInterface::dismiss);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true); // 设置点击外部可消失
        // The listener is handed over as is; StringsDialog calls it on OK and then cancels itself,
        // and the cancel listener set above dismisses it.
        dialog.setOnStringSelectedListener(onStringSelectedListener);
        dialog.show();
    }
}
