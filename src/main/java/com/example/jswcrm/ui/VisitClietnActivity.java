package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;

import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.jswcrm.R;
import com.example.jswcrm.plugin.VisitClietnActivityPlugin;
import com.frame.activity.PluginActivity;

/**
 * 拜访客户: the visit screen of one client ("details"). The map, my position, the address found
 * there and the distance to the client's nearest listed address come from
 * {@link VisitClietnActivityPlugin}; tapping the address opens the place picker, whose choice is
 * shown as the visit address.
 */
public class VisitClietnActivity extends PluginActivity {

    VisitClietnActivityPlugin plugin;
    ComapnyDetailsContent details;

    @Override
    protected void initParams(ViewParams params) {
        params.contentId = R.layout.activity_visit_clietn;
        params.showTitle = true;
        params.showBack = true;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        details = bundle == null ? null : (ComapnyDetailsContent) bundle.getSerializable("details");
        tvTitle.setText(details == null || details.getName() == null ? "拜访客户" : details.getName());
        plugin = new VisitClietnActivityPlugin(details);
        registPlugin(plugin);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The place picker answers 101 with the chosen place's name and address.
        if (requestCode == 101 && resultCode == 101 && data != null && data.getExtras() != null) {
            Bundle b = data.getExtras();
            String name = b.getString("name");
            String address = b.getString("address");
            plugin.visit_client_gps_address.setText(name == null ? (address == null ? "" : address) : name);
        }
    }
}
