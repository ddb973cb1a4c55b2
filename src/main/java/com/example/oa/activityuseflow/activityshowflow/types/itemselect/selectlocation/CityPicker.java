/*
 * A bottom dialog for picking an area on up to four cascading wheels, read from the SQLite table
 * pre_lib_area. show() opens the database off the main thread and posts back through the Handler
 * to load level-1 rows, display the dialog and start the cascade. Each notify step fills its wheel
 * with the next level's rows whose code begins with the code picked on the wheel above, then
 * refreshes the wheel below. Selection listeners on wheels 1 to 3 restart the cascade from the
 * next wheel down. Submit passes one title per visible wheel, top down, to CityPickerSure and then
 * dismisses the dialog.
 */
package com.example.oa.activityuseflow.activityshowflow.types.itemselect.selectlocation;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.example.jswoa.R;

import java.util.ArrayList;
import java.util.List;

public class CityPicker extends Dialog implements View.OnClickListener {
    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;
    private WheelView wheelView4;
    private TextView tvTitle;
    /**
     * Handler() binds to the looper of the thread that builds the dialog, so the dialog must be
     * built on the main thread for the posts in show() to reach the UI.
     */
    private Handler handler = new Handler();
    /**
     * The database is opened the first time show() runs and reused by every later show.
     */
    private SQLiteDatabase db;
    /**
     * Changing wheel 1 reloads wheel 2, and through notify3 and notify4 every wheel below it.
     */
    private OnItemSelectedListener listener1 = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            notify2();
        }
    };
    private OnItemSelectedListener listener2 = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            notify3();
        }
    };

    private OnItemSelectedListener listener3 = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            notify4();
        }
    };
    private CityPickerSure cityPickerSure;
    /**
     * Each list holds the current rows of the matching wheel and is cleared and refilled in place
     * on every cascade step.
     */
    private List<HXCityBean> datas1 = new ArrayList<>();
    private List<HXCityBean> datas2 = new ArrayList<>();
    private List<HXCityBean> datas3 = new ArrayList<>();
    private List<HXCityBean> datas4 = new ArrayList<>();
    /**
     * This sets both how many wheels are shown and how many titles submit returns; for example,
     * level 2 hides wheels 3 and 4 and returns two titles.
     */
    private int level;// 级别

    public CityPicker(@NonNull Context context, CityPickerSure cityPickerSure, int level) {
        super(context, R.style.CustomDialog);
        this.cityPickerSure = cityPickerSure;
        this.level = level;
        // The title feature must be requested before content is set on the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setContentView(R.layout.citypicker);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog is full width, sized to its content and anchored to the bottom of the screen.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.DialogBottom);
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("选择地区");
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        wheelView1 = (WheelView) findViewById(R.id.options1);
        wheelView2 = (WheelView) findViewById(R.id.options2);
        wheelView3 = (WheelView) findViewById(R.id.options3);
        wheelView4 = (WheelView) findViewById(R.id.options4);
        wheelView1.setOnItemSelectedListener(listener1);
        wheelView2.setOnItemSelectedListener(listener2);
        wheelView3.setOnItemSelectedListener(listener3);
        // Fall through on purpose: lower levels hide all deeper wheels
        switch (level) {
            case 1:
                wheelView2.setVisibility(View.GONE);
            case 2:
                wheelView3.setVisibility(View.GONE);
            case 3:
                wheelView4.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Titles are collected from the top wheel down, one per shown wheel. Each wheel's
                // current item is wrapped into its list the same way as in the cascade.
                String s1 = titleAt(datas1, wheelView1);
                List<String> datas = new ArrayList<>();
                datas.add(s1);
                if (level >= 2) {
                    String s2 = titleAt(datas2, wheelView2);
                    datas.add(s2);
                }
                if (level >= 3) {
                    String s3 = titleAt(datas3, wheelView3);
                    datas.add(s3);
                }
                if (level >= 4) {
                    String s4 = titleAt(datas4, wheelView4);
                    datas.add(s4);
                }
                // The callback runs before dismiss, while the wheel state is still intact.
                cityPickerSure.sureed(datas);
                CityPicker.this.dismiss();
                break;
            case R.id.btnCancel:
                CityPicker.this.dismiss();
                break;
        }
    }

    /**
     * The modulo keeps the index inside the list; for example, current item 5 on a 3-item list
     * reads index 2. An empty list gives "", so submit still returns one entry per shown wheel.
     */
    private String titleAt(List<HXCityBean> list, WheelView wheelView) {
        if (list.isEmpty()) {
            return "";
        }
        return list.get(wheelView.getCurrentItem() % list.size()).getTitle();
    }

    @Override
    public void show() {
        // The database is opened on a worker thread, and the wheel and view work is posted back to
        // the Handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (db == null) {
                    DBManager dbManager = new DBManager(getContext());
                    db = dbManager.openDatabase();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notify1();
                    }
                });
            }
        }).start();
    }

    private void notify1() {
        // Level-1 rows are the top tier and need no parent code.
        Cursor cursor = db.rawQuery("select * from pre_lib_area where level == 1", null);
        datas1.clear();
        while (cursor.moveToNext()) { //注意指针下移
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String code = cursor.getString(cursor.getColumnIndex("code"));
            String level = cursor.getString(cursor.getColumnIndex("level"));
            datas1.add(new HXCityBean(title, code, level));
        }
        cursor.close();
        wheelView1.setAdapter(new ArrayWheelAdapter<>(datas1, 4));
        // The dialog appears only after wheel 1 has its data, and the lower wheels are then filled
        // while it is open.
        super.show();
        notify2();
    }

    private void notify2() {
        datas2.clear();
        if (datas1.size() != 0) {
            // The same modulo guard as in titleAt keeps the index inside the list.
            int currentItem = wheelView1.getCurrentItem()%datas1.size();
            Log.i("CityPicker", "currentItem : "+currentItem);
            HXCityBean hxCityBean = datas1.get(currentItem);
            // The pattern code plus "%" selects rows whose code begins with the parent's code, and
            // the level filter keeps only the next tier down.
            Cursor cursor = db.rawQuery("select * from pre_lib_area where (code like ? And level == 2)", new String[]{hxCityBean.getCode() + "%"});
            while (cursor.moveToNext()) { //注意指针下移
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String level = cursor.getString(cursor.getColumnIndex("level"));
                datas2.add(new HXCityBean(title, code, level));
            }
            cursor.close();
            wheelView2.setAdapter(new ArrayWheelAdapter<>(datas2, 4));
            notify3();
        } else {
            // With no parent rows, wheel 2 gets an empty adapter and the cascade stops here.
            wheelView2.setAdapter(new ArrayWheelAdapter<>(datas2, 4));
        }

    }

    private void notify3() {
        datas3.clear();
        if (datas2.size() != 0) {
            int currentItem = wheelView2.getCurrentItem()%datas2.size();
            HXCityBean hxCityBean = datas2.get(currentItem);
            Cursor cursor = db.rawQuery("select * from pre_lib_area where (code like ? And level == 3)", new String[]{hxCityBean.getCode() + "%"});
            while (cursor.moveToNext()) { //注意指针下移
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String level = cursor.getString(cursor.getColumnIndex("level"));
                datas3.add(new HXCityBean(title, code, level));
            }
            cursor.close();
            wheelView3.setAdapter(new ArrayWheelAdapter<>(datas3, 4));
            notify4();
        } else {
            wheelView3.setAdapter(new ArrayWheelAdapter<>(datas3, 4));
        }

    }

    /**
     * Wheel 4 is the last tier, so nothing cascades after it.
     */
    private void notify4() {
        datas4.clear();
        if (datas3.size() != 0) {
            int currentItem = wheelView3.getCurrentItem()%datas3.size();
            HXCityBean hxCityBean = datas3.get(currentItem);
            Cursor cursor = db.rawQuery("select * from pre_lib_area where (code like ? And level == 4)", new String[]{hxCityBean.getCode() + "%"});
            while (cursor.moveToNext()) { //注意指针下移
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String level = cursor.getString(cursor.getColumnIndex("level"));
                datas4.add(new HXCityBean(title, code, level));
            }
            cursor.close();
            wheelView4.setAdapter(new ArrayWheelAdapter<>(datas4, 4));
        } else {
            wheelView4.setAdapter(new ArrayWheelAdapter<>(datas4, 4));
        }

    }

    /**
     * Receives the chosen titles in top-down order, one per visible wheel.
     */
    public interface CityPickerSure {
        void sureed(List<String> datas);
    }
}
