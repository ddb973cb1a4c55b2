/*
 * Shows a guide layout as a full screen with no title bar. A tap on its image opens
 * ProductActivity and finishes this screen, so pressing back from the product list does not return
 * here.
 */
package com.example.lovec.vintners.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.example.lovec.vintners.R;

public class ProductGuideView extends Activity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_peodct_guide_view);
        findViewById(R.id.img).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, ProductActivity.class);
        startActivity(intent);
        finish();
    }
}
