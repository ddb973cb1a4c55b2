/*
 * Shows the clock-in photo screen. It reads a picture value and an address from the intent extras
 * and loads the picture into the image view through MyApplication.setGlideHead. It fills in the
 * address and the current user's name from the UserInformation singleton. The date shown is the
 * time this screen was initialised, as given by TimeUtil.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base_library.BaseActivity;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.base_library.utils.TimeUtil;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;

/**
 * 打卡的拍照界面
 */

public class ClockPhotoActivity extends BaseActivity {



    @Override
    public int getLayoutResource() {
        return R.layout.activity_clock_photo;
    }

    TextView clock_photo_name,clock_photo_date,clock_photo_address;
    ImageView clock_photo_img;
    String pictures;
    String address;
    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Precondition: the intent must carry extras. "pictures" and "address" are read from them,
        // and a missing key gives null.
        Bundle bundle = getIntent().getExtras();
        pictures = bundle.getString("pictures");
        address = bundle.getString("address");
        UserInformationContent information = UserInformation.getInstance().getUserInformationContent();
        clock_photo_name = (TextView) findViewById(R.id.clock_photo_name);
        clock_photo_date = (TextView) findViewById(R.id.clock_photo_date);
        clock_photo_address = (TextView) findViewById(R.id.clock_photo_address);
        clock_photo_img = (ImageView) findViewById(R.id.clock_photo_img);
        clock_photo_address.setText(address);
        MyApplication.setGlideHead(this,pictures,clock_photo_img);
        // This is the time when initAfter runs, not a value passed in with the photo.
        clock_photo_date.setText(TimeUtil.getInstance().getNowTime());
        // The name comes from the user record held by the UserInformation singleton, which must
        // already be loaded.
        clock_photo_name.setText(information.getUsername());
    }
}
