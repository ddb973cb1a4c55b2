/*
 * Activity whose layout is bound by AndroidAnnotations through @EActivity; its @AfterViews hook,
 * run once views are injected, does nothing.
 */
package com.evronia.contact;

import android.app.Activity;

import com.example.lovec.vintners.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * @Description: 我的名片
 */
@EActivity(R.layout.activity_business_card)
public class BusinessCardActivity extends Activity {
    @AfterViews
    void initViews() {
    }
}
