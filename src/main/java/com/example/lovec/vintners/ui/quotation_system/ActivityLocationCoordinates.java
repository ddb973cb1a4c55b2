package com.example.lovec.vintners.ui.quotation_system;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.example.data_library.MyLocation;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Map point picker (market addresses, CRM addresses, warehouses, OA location fields): starts at
 * the current location fix, a tap on the map moves the point, and the province, city, district
 * and detailed address can be corrected by hand. Confirming returns the extras province, city,
 * district, address, latitude and longitude, and leaves the same values in MyApplication's
 * address map and MyLocation's detailed map for callers that read those.
 */
@EActivity(R.layout.activity_location_coordinates)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityLocationCoordinates extends AppCompatActivity {
    @ViewById(R.id.location_map)
    MapView mapView;
    @ViewById(R.id.location_point)
    TextView tvPoint;
    @ViewById(R.id.location_province)
    EditText etProvince;
    @ViewById(R.id.location_city)
    EditText etCity;
    @ViewById(R.id.location_district)
    EditText etDistrict;
    @ViewById(R.id.location_address)
    EditText etAddress;

    LocationClient locationClient;
    Double latitude;
    Double longitude;
    String street = "";
    String streetNumber = "";

    @AfterViews
    void initViews() {
        mapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                setPoint(point.latitude, point.longitude);
            }

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }
        });
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                showFix(location);
            }
        });
        tvPoint.setText("正在定位...");
        locationClient.start();
    }

    @UiThread
    void showFix(BDLocation location) {
        locationClient.stop();
        if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            tvPoint.setText("未能定位，请在地图上点选位置");
            return;
        }
        if (latitude == null || longitude == null) {
            setPoint(location.getLatitude(), location.getLongitude());
        }
        fill(etProvince, location.getProvince());
        fill(etCity, location.getCity());
        fill(etDistrict, location.getDistrict());
        fill(etAddress, location.getAddrStr());
        street = location.getStreet() == null ? "" : location.getStreet();
        streetNumber = location.getStreetNumber() == null ? "" : location.getStreetNumber();
    }

    static void fill(EditText field, String value) {
        if (!TextUtils.isEmpty(value) && field.getText().length() == 0) {
            field.setText(value);
        }
    }

    void setPoint(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        tvPoint.setText("纬度 " + lat + "，经度 " + lng);
    }

    @Click(R.id.location_back)
    void back() {
        finish();
    }

    @Click(R.id.location_submit)
    void submit() {
        if (latitude == null || longitude == null) {
            Toast.makeText(this, "请在地图上点选位置", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etCity.getText().toString().trim()) || TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            Toast.makeText(this, "请填写城市和详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("province", etProvince.getText().toString().trim());
        map.put("city", etCity.getText().toString().trim());
        map.put("district", etDistrict.getText().toString().trim());
        map.put("address", etAddress.getText().toString().trim());
        map.put("street", street);
        map.put("streetNumber", streetNumber);
        map.put("latitude", String.valueOf(latitude));
        map.put("longitude", String.valueOf(longitude));
        MyApplication.setAddressMap(map);
        MyLocation.getInstance().setMapdetailed(new HashMap<>(map));

        Intent data = new Intent();
        for (String key : new String[]{"province", "city", "district", "address", "latitude", "longitude"}) {
            data.putExtra(key, map.get(key));
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        mapView.onDestroy();
        super.onDestroy();
    }
}
