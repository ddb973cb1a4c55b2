/*
 * Shows the identity-authentication screen. onCreate hides the window title, inflates the layout,
 * binds the navigation bar and the five tab buttons through ButterKnife, and then sets the bar's
 * title in initView.
 */
package com.example.lovec.vintners.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.control_library.MyNavigation;
import com.example.control_library.MyTabButtonPlus;
import com.example.lovec.vintners.R;

public class PersonalCenterAuthenticationActivity extends Activity {
    @BindView(R.id.level)
    MyTabButtonPlus level;
    @BindView(R.id.onlinecertification_Title)
    MyNavigation onlinecertificationTitle;
    @BindView(R.id.dealers)
    MyTabButtonPlus dealers;
    @BindView(R.id.terminal)
    MyTabButtonPlus terminal;
    @BindView(R.id.hotel)
    MyTabButtonPlus hotel;
    @BindView(R.id.resume)
    MyTabButtonPlus resume;


    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because Android rejects the
        // request once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_personal_center_authentication);
        // Binding has to follow setContentView so that the annotated ids exist in the inflated
        // layout when initView uses the navigation bar.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        onlinecertificationTitle.setTitle("身份认证");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
