/*
 * Picks a clock-in place from points of interest near the device's location. init sets up a Baidu
 * map with every gesture disabled, turns on the location layer and starts a LocationClient with
 * this activity as listener. Each fix moves the location marker, and the first fix also animates
 * the map to it. A fix that reports a city sends a reverse-geocode query. Each geocode result
 * refills the list and stores the province, city and district in map. Tapping a row returns that
 * place plus the stored area names with result code 101. State is shared across these callbacks
 * through geoCoder, poiInfos and map.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.example.base_library.BaseActivity;
import com.example.data_library.tool.InitLocation;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.PoisAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打卡地理位置选择
 */

public class ClockLocaationActivity extends BaseActivity implements BDLocationListener,OnGetGeoCoderResultListener,
        BaiduMap.OnMapStatusChangeListener,AdapterView.OnItemClickListener {


    ImageButton  ib_back;
    ListView listView;
    MapView mapView;
    private BaiduMap mBaiduMap;

    /**
     * Stays null until the first fix that reports a non-blank city. onMapStatusChangeFinish sends
     * queries only once it exists.
     */
    private GeoCoder geoCoder;
    private LatLng locationLatLng;

    private String city;//城市
    private LocationClient mLocClient;

    /**
     * Cleared on the first fix, so the camera is animated to the device only once.
     */
    private boolean isFirstLoc = true;//第一次定位
    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * The list the current adapter shows. onItemClick indexes into it directly, so its order must
     * match the rows on screen.
     */
    List<PoiInfo> poiInfos = new ArrayList<>();
    /**
     * Keyed "province", "city", "district", "street" and "streetNumber". It keeps the values from
     * the latest result that had an address detail.
     */
    Map<String,String> map = new HashMap<>();//存放逆地理编码结果中的省市区数据
    @Override
    public int getLayoutResource() {
        return R.layout.activity_clock_location;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        init();
    }

    private void init(){
        ib_back = (ImageButton) findViewById(R.id.locationcoordinatesBack);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mapView = (MapView) findViewById(R.id.locationcoordinatesMaps);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置普通地图

        listView = (ListView) findViewById(R.id.locationcoordinatesList);
        listView.setOnItemClickListener(this);

        // 设置地图的缩放状态
        MapStatus mMapStatus = new MapStatus.Builder().zoom(18.0f).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setMyLocationEnabled(true);//定位图层开启
        // 定位初始化
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Normal mode with direction display enabled and no custom marker icon, so the default
        // marker is used.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        mLocClient = new LocationClient(getApplicationContext());
        // The listener and the options from the InitLocation singleton are set before start is
        // called below.
        mLocClient.registerLocationListener(this);
        mLocClient.setLocOption(InitLocation.getInstance().initLocation());
        //禁用地图所有手势操作
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false); // 禁用所有手势
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false); // 俯视
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false); // 旋转
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(false); // 放大
        mLocClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Fixes that arrive as null, or before the map is bound, are ignored.
        if (bdLocation != null && mBaiduMap != null) {
            // The marker uses the fix's radius as accuracy, its direction, and its latitude and
            // longitude.
            MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius()).direction(
                    bdLocation.getDirection()).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            setmBaiduMap(bdLocation);//根据定位的返回结果处理地图数据
        }
    }
    //根据定位的返回结果处理地图数据
    public void setmBaiduMap(BDLocation bdLocation){
        if (isFirstLoc) {
            isFirstLoc = false;
            // 首次定位时把地图移动到当前位置并缩放
            MapStatusUpdate msu = MapStatusUpdateFactory
                    .newLatLngZoom(new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()),  18.0f);
            mBaiduMap.animateMapStatus(msu);

        }
        locationLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

        city = bdLocation.getCity();
        // Reverse geocoding starts only when the fix reports a non-blank city. Each such fix
        // issues a new query; the GeoCoder is created on the first one and reused afterwards.
        if (city != null && city.toString().trim().length() > 0){
            if (geoCoder == null) {
                geoCoder = GeoCoder.newInstance();
            }
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            geoCoder.reverseGeoCode(reverseGeoCodeOption);
            //获得实例查询的结果类
            geoCoder.setOnGetGeoCodeResultListener(this);
        }
    }
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // The previous list object is emptied before the field is pointed at the new result's
        // list.
        poiInfos.clear();
        poiInfos = reverseGeoCodeResult.getPoiList();
        // If a result has no address detail, map keeps the area names from an earlier result.
        if (reverseGeoCodeResult.getAddressDetail() != null) {
            map.put("city",reverseGeoCodeResult.getAddressDetail().city);
            map.put("district",reverseGeoCodeResult.getAddressDetail().district);
            map.put("province",reverseGeoCodeResult.getAddressDetail().province);
            map.put("street",reverseGeoCodeResult.getAddressDetail().street);
            map.put("streetNumber",reverseGeoCodeResult.getAddressDetail().streetNumber);
        }
        // A result without points of interest becomes an empty list. The adapter and onItemClick
        // then work with zero rows instead of null.
        if (poiInfos == null){
            poiInfos = new ArrayList<>();
        }
        // A new adapter is built for every result rather than updating the old one.
        PoisAdapter poiAdapter = new PoisAdapter(this, poiInfos);
        listView.setAdapter(poiAdapter);
    }
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
    }
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }
    /**
     * When a camera move ends, the new centre is reverse-geocoded, but only after the first fix
     * with a city has created geoCoder.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (geoCoder != null) {
            LatLng cenpt = mapStatus.target;
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
        }

    }



    @Override
    public void onBackPressed() {
        // Finishing without setResult returns the standard cancelled result to the caller.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Shutdown order: stop location updates, turn off the location layer, destroy the map
        // view, then destroy the geocoder if it was ever created.
        super.onDestroy();
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();

        if (geoCoder != null) {
            geoCoder.destroy();
        }
        mapView = null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The ListView has no header rows, so the tapped position is used as the index into
        // poiInfos.
        PoiInfo address = poiInfos.get(position);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The area names come from map and can be null if no result so far had an address detail.
        // The remaining fields come from the tapped place.
        bundle.putString("province", map.get("province"));
        bundle.putString("city", map.get("city"));
        bundle.putString("district", map.get("district"));
        bundle.putString("name", address.name);
        bundle.putDouble("latitude", address.location.latitude);
        bundle.putDouble("longitude", address.location.longitude);
        bundle.putString("address", address.address);
        intent.putExtras(bundle);

        // The caller receives result code 101 with province, city, district, name, latitude,
        // longitude and address.
        setResult(101, intent);
        finish();
    }
}
