package com.solnevan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.quotation_system.base.BaseActivity;
import com.solnevan.fragment.CompanyDetailsFragment;
import com.solnevan.fragment.HotPostsFragment;

/**
 * Company page opened from a job's detail (extra "id", the company id as text): the company's
 * profile and its hot job posts, one shown at a time under two tab labels.
 */
public class ActivityCompanyDetail extends BaseActivity implements View.OnClickListener {

    private CompanyDetailsFragment detailsFragment;
    private HotPostsFragment hotPostsFragment;
    private TextView infoTab;
    private TextView hotTab;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_company_detail;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        String comId = getIntent().getExtras() != null ? getIntent().getExtras().getString("id") : null;
        infoTab = findViewById(R.id.company_info_tab);
        hotTab = findViewById(R.id.company_hot_tab);
        infoTab.setOnClickListener(this);
        hotTab.setOnClickListener(this);
        findViewById(R.id.back_img).setOnClickListener(this);
        detailsFragment = new CompanyDetailsFragment(comId);
        hotPostsFragment = new HotPostsFragment(comId);
        // Added without a back stack entry, so Back leaves the company page at once.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.company_container, detailsFragment)
                .add(R.id.company_container, hotPostsFragment)
                .commitNow();
        showTab(true);
    }

    private void showTab(boolean info) {
        if (info) {
            hideFragment(hotPostsFragment);
            showFragment(detailsFragment);
        } else {
            hideFragment(detailsFragment);
            showFragment(hotPostsFragment);
        }
        infoTab.setTextColor(info ? Color.RED : Color.DKGRAY);
        hotTab.setTextColor(info ? Color.DKGRAY : Color.RED);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.company_info_tab) {
            showTab(true);
        } else if (id == R.id.company_hot_tab) {
            showTab(false);
        } else if (id == R.id.back_img) {
            finish();
        }
    }
}
