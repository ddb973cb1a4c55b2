/*
 * Shows the OA add-menu screen: a RecyclerView filled by OAAddMenuAdapter, a ripple custom-menu
 * button and a close button. The activity registers itself as the listener for both buttons, so
 * onComplete and onClick each pick their action by view id.
 */
package com.example.cloudlibrary.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseActivity;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.OAAddMenuAdapter;
import com.example.control_library.MyLayoutManager;

public class OAAddMenuActivity extends BaseActivity implements RippleView.OnRippleCompleteListener, View.OnClickListener {
    RippleView custom_menu;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_oa_add_menu;
    }

    RecyclerView mList;
    OAAddMenuAdapter adapter;

    @Override
    public void initAfter(Bundle savedInstanceState) {
        mList = (RecyclerView) findViewById(R.id.oa_add_list);
        mList.setLayoutManager(MyLayoutManager.getLayoutManager(3, this, 3));
        adapter = new OAAddMenuAdapter(this);
        mList.setAdapter(adapter);
        custom_menu = (RippleView) getView(R.id.custom_menu);
        custom_menu.setOnRippleCompleteListener(this);
        findViewById(R.id.close_button).setOnClickListener(this);
    }

    /**
     * Runs only after the ripple animation has finished. When the id is the custom menu, it passes
     * the class-name string com.example.oa.ActivityMain to AppConfig.getStartActivityIntent. Any
     * other ripple id is ignored.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.custom_menu) {
            AppConfig.getStartActivityIntent(OAAddMenuActivity.this, "com.example.oa.ActivityMain");
        }
    }

    /**
     * The close button leaves through onBackPressed, so it takes the same path as the system back
     * key.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_button) {
            onBackPressed();
        }
    }
}
