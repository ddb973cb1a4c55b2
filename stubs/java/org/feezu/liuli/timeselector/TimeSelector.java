/* Stand-in for the TimeSelector library (org.feezu.liuli.timeselector, not served here): a date and time
 * picker limited to a range, returning the pick as "yyyy-MM-dd HH:mm". It shows the same wheel dialog as
 * the PickerView stand-in in this folder. */
package org.feezu.liuli.timeselector;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeSelector {

    /** Receives the picked time as "yyyy-MM-dd HH:mm". */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final TimePickerView picker;

    /**
     * startDate and endDate bound the pick, both as "yyyy-MM-dd HH:mm" (month and day may have one
     * digit). The wheels open at the current time, moved into that range.
     */
    public TimeSelector(Context context, final ResultHandler resultHandler, String startDate, String endDate) {
        final SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        picker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (resultHandler != null) {
                    resultHandler.handle(format.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(parse(format, startDate), parse(format, endDate))
                .build();
        picker.setDate(Calendar.getInstance());
    }

    private static Calendar parse(SimpleDateFormat format, String text) {
        if (text == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(text.trim()));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public void show() {
        picker.show();
    }
}
