/*
 * Shows a full-width, cancellable navigation dialog with two options. The baidu option calls
 * Navigation.startBaiduMap with the latitude and longitude held by LocationHelper, then closes the
 * dialog. The gaode option only closes it.
 */
package com.example.lovec.vintners.view;

import android.app.Activity;
import android.view.View;

import com.example.base_library.BaseDialog;
import com.example.base_library.utils.Navigation;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.tool.LocationHelper;

/**
 * 类功能描述：PopUpNavigation
 */

public class PopUpNavigation {
    public static void showGoodsDlg(final Activity context) {
        final BaseDialog.Builder builder = new BaseDialog.Builder(context)
                .setTheme(R.style.BaseDialogTheme_alpha)
                .setContentView(R.layout.pop_up_navigation)
                .setCancelable(true)
                .setTouchCancle(true)
                .setWidthPercent(1.0);
        // Created before the listeners are attached so they can capture it and dismiss it; the
        // views they bind come from the builder's content view.
        final BaseDialog mDialog = builder.create();
        builder.getContentView().findViewById(R.id.baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.startBaiduMap(context, LocationHelper.getInstance().getLatitude(),
                        LocationHelper.getInstance().getLongitude());
                mDialog.dismiss();
            }
        });
        builder.getContentView().findViewById(R.id.gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }
}
