/*
 * A bottom dialog with three wheels for year, month and day that reports the picked date through
 * listener callbacks. Constructors lay out the buttons, and each onStart lays them out again and
 * then fills the wheels from minYear and the current date fields, so the setters must be called
 * before the dialog is shown. Moving the year wheel resets month and day to the first entry, and
 * moving the month wheel rebuilds the day list for that month's length. Ok reports the wheel
 * values as integers, the title reports today's date, and cancel closes the dialog; both listeners
 * must be set before those buttons are tapped.
 */
package com.zz.component.view.date;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.lovec.vintners.R;

import java.util.ArrayList;
import java.util.List;

public class DateSearchDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String title;

    private TextView tvCancel;
    private TextView tvTitleSearch;
    private TextView tvOk;

    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;

    /**
     * Number of years listed, starting at minYear: with minYear 2000 the wheel holds 2000 through
     * 2100.
     */
    private int YEAR = 101;

    List<String> years;
    List<String> months;
    List<String> days28;
    List<String> days29;
    List<String> days30;
    List<String> days31;

    /**
     * A value of -1 means unset; initData replaces any negative value with today's value from
     * TimeUtil.
     */
    int currentYear = -1;
    int currentMonth = -1;
    int currentDay = -1;

    /**
     * 年份列表的起始年份，未设置时为当前年
     */
    int minYear;

    public DateSearchDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();

    }

    public DateSearchDialog(Context context, String title) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.title = title;
        initView();

    }

    protected DateSearchDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The content view is set again on every start, so the wheels found in initData are the
        // views currently shown and are refilled from the current field values.
        initView();
        initData();
    }

    private void initView() {
        setContentView(R.layout.dialog_date_search);
        tvCancel = findViewById(R.id.tvCancel);
        tvTitleSearch = findViewById(R.id.tvTitleSearch);
        tvTitleSearch.setText(title);
        tvOk = findViewById(R.id.tvOk);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        // The title acts as a shortcut for today's date only when a title was given, which only
        // the two-argument constructor does.
        if (!TextUtils.isEmpty(title)) {
            tvTitleSearch.setOnClickListener(this);
        }

    }

    private void initData() {
        wvYear = findViewById(R.id.wvFirst);
        wvMonth = findViewById(R.id.wvSecond);
        wvDay = findViewById(R.id.wvThird);

        years = new ArrayList<>();
        months = new ArrayList<>();
        days28 = new ArrayList<>();
        days29 = new ArrayList<>();
        days30 = new ArrayList<>();
        days31 = new ArrayList<>();


        // 从minYear起向后共YEAR年
        if (minYear <= 0) {
            minYear = (TimeUtil.getCurrentYear());
        }
        if (currentYear < 0) {
            currentYear = (TimeUtil.getCurrentYear());
        }
        if (currentMonth < 0) {
            currentMonth = (TimeUtil.getCurrentMonth());
        }
        if (currentDay < 0) {
            currentDay = (TimeUtil.getCurrentDay());
        }

        int yearSelected = 0;
        int iy = 0;
        // yearSelected stays 0 when currentYear falls outside the listed range, so the wheel then
        // starts at minYear; with minYear 2020 and currentYear 2025 it is index 5.
        for (int i = minYear; i < minYear + YEAR; i++) {
            years.add(i + "");
            if (i == currentYear) {
                yearSelected = iy;
            }
            iy++;
        }

        // 月
        for (int i = 1; i <= 12; i++) {
            months.add(i + "");
        }
        for (int i = 1; i <= 28; i++) {
            days28.add(i + "");
        }
        for (int i = 1; i <= 29; i++) {
            days29.add(i + "");
        }
        for (int i = 1; i <= 30; i++) {
            days30.add(i + "");
        }
        for (int i = 1; i <= 31; i++) {
            days31.add(i + "");
        }


        // 设置默认选中
        wvYear.setItems(years);
        wvMonth.setItems(months);

        // 这里是索引，1 对应的是索引 0
        wvYear.setSeletion(yearSelected);
        // Wheel indices are zero-based, so March (3) selects index 2.
        wvMonth.setSeletion(currentMonth - 1);
        // The day list must match the month before the day is selected, so that currentDay - 1 is
        // an index inside that month's list.
        initDay(currentMonth, currentYear);
        wvDay.setSeletion(currentDay - 1);

        // 重写年的选择
        wvYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (wvYear.isMoved) {
                    // index为0时是startOffset空白item，index为items.size()+1时是endOffset空白item
                    if (selectedIndex - 1 != years.size()) {
                        // With the leading blank item, selectedIndex 1 maps to years.get(0), which
                        // is minYear.
                        currentYear = Integer.parseInt(years.get(selectedIndex - 1));
                        // Month 1 is passed because the month wheel is reset to January just
                        // below, so the day wheel gets the 31-day list.
                        initDay(1, currentYear);
                        wvMonth.setSeletion(0);
                        wvDay.setSeletion(0);
                    }
                }
            }
        });

        // 重写月的选择
        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (wvMonth.isMoved) {
                    // The leading blank item shifts indices by one, so selectedIndex can be used
                    // directly as the month number: index 1 is January.
                    initDay(selectedIndex, currentYear);
                    wvDay.setSeletion(0);
                }
            }
        });

    }


    private void initDay(int currentMonth, int currentYear) {
        if (currentMonth == 2) {
            // For example, 2024 gets 29 days, 1900 gets 28 because it is divisible by 100 but not
            // by 400, and 2000 gets 29.
            if (currentYear % 4 == 0 && currentYear % 100 != 0
                    || currentYear % 400 == 0) {
                wvDay.setItems(days29);
            } else {    // 4的倍数且不能被100整除或者能被400整除的是闰年
                wvDay.setItems(days28);
            }
        } else if (currentMonth == 1 || currentMonth == 3 || currentMonth == 5 || currentMonth == 7
                || currentMonth == 8 || currentMonth == 10 || currentMonth == 12) {
            wvDay.setItems(days31);
        } else {
            wvDay.setItems(days30);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                cancel();
                onSelectTimeCancelListener.onCancel();
                break;
            case R.id.tvTitleSearch:
                int year = TimeUtil.getCurrentYear();
                int month = TimeUtil.getCurrentMonth();
                int day = TimeUtil.getCurrentDay();
                // The "至今" label marks the today shortcut; the Ok path passes an empty label so
                // the receiver can tell the two apart.
                onTimeSelected.onSelected(year, month, day, "至今");
                break;
            case R.id.tvOk:
                String year2 = wvYear.getSeletedItem();
                String month2 = wvMonth.getSeletedItem();
                String day2 = wvDay.getSeletedItem();
                // Wheel items are plain digit strings built in initData, which is why parseInt can
                // read them back.
                onTimeSelected.onSelected(Integer.parseInt(year2), Integer.parseInt(month2), Integer.parseInt(day2), "");
                break;

            default:
                break;
        }
    }

    OnSelectTimeCancelListener onSelectTimeCancelListener;
    OnDateSelectedListener onTimeSelected;

    public void setOnSelectTimeCancelListener(OnSelectTimeCancelListener onSelectTimeCancelListener) {
        this.onSelectTimeCancelListener = onSelectTimeCancelListener;
    }

    public void setOnTimeSelectedListener(OnDateSelectedListener onTimeSelected) {
        this.onTimeSelected = onTimeSelected;
    }
}
