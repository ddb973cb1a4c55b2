/*
 * Binds the member map screen's views from the layout: two bottom images, start and end time
 * labels, and a MapView from the imported map SDK. No listeners or map settings are applied here,
 * so the screen shows the layout as inflated.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;

public class MemberMapActivity extends BaseActivity {

    ImageView bottom_map, bottom_button;
    TextView start_time, end_time;
    MapView baidu_mapView;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_member_map;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        bottom_map = (ImageView) getView(R.id.bottom_map);
        bottom_button = (ImageView) getView(R.id.bottom_button);
        start_time = (TextView) getView(R.id.start_time);
        end_time = (TextView) getView(R.id.end_time);
        baidu_mapView = (MapView) getView(R.id.baidu_mapView);

    }

}
