/*
 * Edits the location setting, made of an on/off toggle and a time interval. initAfter reads the
 * open flag from the first UserPathAddressSettingDB row, or defaults to on, and the toggle
 * listener keeps the check field current. The confirm button deletes all stored setting rows and
 * writes one new row from the current user, check and the interval field.
 */
package com.example.lovec.vintners.ui.mapsTest;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.base_library.BaseActivitys;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.UserPathAddressSettingDB;
import com.example.base_library.userInfo.UserInformation;
import com.example.control_library.toggleButton.ToggleButton;
import com.example.lovec.vintners.R;

import java.sql.SQLException;
import java.util.List;

public class MapsLocationSettingActivity extends BaseActivitys implements View.OnClickListener {
    ToggleButton sales_check;
    EditText time_interval;

    /**
     * Boxed flag shared by the toggle listener and onClick; true when no setting row exists or the
     * read fails.
     */
    Boolean check;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_maps_location_setting;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        TextView base_title = (TextView) getView(R.id.base_title);
        base_title.setText("定位配置");
        TextView right_button = (TextView) getView(R.id.right_button);
        right_button.setText("确定");
        right_button.setOnClickListener(this);
        sales_check = (ToggleButton) getView(R.id.sales_check);
        time_interval = (EditText) getView(R.id.time_interval);
        BaseDao<UserPathAddressSettingDB, String> cDao = new BaseDaoImpl<UserPathAddressSettingDB, String>(this, UserPathAddressSettingDB.class);
        try {
            List<UserPathAddressSettingDB> userPathAddressDBs = cDao.getDao().queryForAll();
            if (userPathAddressDBs == null || userPathAddressDBs.isEmpty()) {
                check = true;
            } else {
                // Only the first row is read, and onClick keeps the table to one row per save.
                check = userPathAddressDBs.get(0).getOpen();
            }
        } catch (Exception e) {
            Log.e("error", "e=" + e.toString());
            // A failed read counts as an empty table, so the toggle starts on.
            check = true;
        }

        if (check) {
            sales_check.setToggleOn();
        } else {
            sales_check.setToggleOff();
        }
        // Copies each toggle change into check, because onClick reads check and not the button.
        sales_check.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    check = true;
                } else {
                    check = false;
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        BaseDao<UserPathAddressSettingDB, String> cDao = new BaseDaoImpl<UserPathAddressSettingDB, String>(this, UserPathAddressSettingDB.class);
        try {
            // Deleting every row first means a save leaves exactly one row, or none if create then
            // throws.
            cDao.getDao().deleteBuilder().delete();
            UserPathAddressSettingDB settingDB = new UserPathAddressSettingDB();
            settingDB.setcName(UserInformation.getInstance().getUserInformationContent().getUsername());
            settingDB.setUid(String.valueOf(UserInformation.getInstance().getUserInformationContent().getUid()));
            settingDB.setOpen(check);
            if (TextUtils.isEmpty(time_interval.getText().toString())) {
                // An empty field stores the default interval of 5.
                settingDB.setInterval(Long.valueOf("5"));
            } else {
                // Text input goes through parseInterval, so " 10 " is trimmed and stored as 10.
                settingDB.setInterval(parseInterval(time_interval.getText().toString()));
            }
            cDao.getDao().create(settingDB);
        } catch (SQLException e) {
            // A SQL error only prints a stack trace, and nothing here tells the user.
            e.printStackTrace();
        }
    }

    /**
     * 解析输入的时间间隔，非数字时返回null
     */
    private static Long parseInterval(String text) {
        try {
            // Trimming allows surrounding spaces, while text such as "abc" or "1.5" throws
            // NumberFormatException and gives null.
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
