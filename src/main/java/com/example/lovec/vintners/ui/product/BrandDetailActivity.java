/*
 * Declares an AndroidAnnotations activity bound to the brand detail layout, whose after-views hook
 * performs no setup.
 */
package com.example.lovec.vintners.ui.product;

import android.support.v7.app.AppCompatActivity;

import com.example.lovec.vintners.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_brand_detail)
public class BrandDetailActivity  extends AppCompatActivity {
    @AfterViews
    void initViews() {

    }
}
