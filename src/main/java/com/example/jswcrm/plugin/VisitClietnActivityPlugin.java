/*
 * Shows the device's position on a locked Baidu map during a client visit and reports how far it
 * is from the nearest of the client's addresses. bindActivity finds the views and calls initMap,
 * which fixes the zoom at 18, turns off every gesture and starts a LocationClient with this object
 * as its listener. Each fix goes through onReceiveLocation to setmBaiduMap, which recentres the
 * map on the first fix only and sends a reverse-geocode request when the fix carries a non-empty
 * city. onGetReverseGeoCodeResult then fills the address fields and text views and recomputes the
 * nearest distance from locationLatLng.
 */
package com.example.jswcrm.plugin;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.data_library.tool.DoubleUtils;
import com.example.data_library.tool.InitLocation;
import com.example.data_library.tool.MyDistanceUtil;
import com.example.jswcrm.R;
import com.example.jswcrm.ui.ClockLocaationActivity;
import com.frame.activity.BasePlugin;
import com.frame.activity.PluginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:拜访客户插件
 */
public class VisitClietnActivityPlugin extends BasePlugin implements View.OnClickListener, BaiduMap.OnMapStatusChangeListener, BDLocationListener, OnGetGeoCoderResultListener{

    private MapView baiduMapView;
    /**
     * Cleared by the first fix in setmBaiduMap, so the map is animated onto the device position
     * once and later fixes do not recentre it.
     */
    private boolean isFirstLoc = true;

    BaiduMap mBaiduMap;

    private LocationClient mLocClient;

    /**
     * Last device fix, set in setmBaiduMap; the distance loop measures from this point even when
     * the geocode result came from the map centre.
     */
    public LatLng locationLatLng;
    private String city;

    private GeoCoder geoCoder;
    public TextView visit_client_address;
    public TextView visit_client_gps_address;
    public TextView visit_client_distance;
    public BDLocation bdLocations;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    //添加一个位置数组
    List<PoiInfo> poiInfos=new ArrayList<>();
    /**
     * Latest address parts keyed city, district, province, street and streetNumber; each
     * reverse-geocode result with address details writes all five keys.
     */
    Map<String,String> map=new HashMap<>();
    /**
     * Distance in metres to the nearest client address, kept between results; it keeps its
     * previous value, 0 at first, when the client has no addresses or there is no fix yet.
     */
    public double distance1=0;
    //城市
    String citys="";
    //区
    String district="";
    //省
    String province="";
    //街道
    String street="";
    //门牌号
    String streetNumber="";
    /**
     * Uuid of the client address that last set distance1.
     */
    public String addressUuid;
    private ComapnyDetailsContent details;
    /**
     * details supplies the client's addresses for the distance loop; when it is null the distance
     * is left unchanged.
     */
    public VisitClietnActivityPlugin(ComapnyDetailsContent details){
        this.details=details;
    }
    @Override
    public void bindActivity(PluginActivity activity) {
        super.bindActivity(activity);
        // Views are looked up before initMap, which needs baiduMapView.
        baiduMapView = (MapView) findViewById(R.id.baiduMapView);
        visit_client_address = (TextView) findViewById(R.id.visit_client_address);
        visit_client_address.setOnClickListener(this);
        visit_client_gps_address = (TextView) findViewById(R.id.visit_client_gps_address);
        visit_client_distance = (TextView) findViewById(R.id.visit_client_distance);
        initMap();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.visit_client_address) {
            // Tapping the address text opens ClockLocaationActivity with request code 101.
            activity.openActivity(ClockLocaationActivity.class, 101);
        }
    }
    /*
        地图相关
     */
    /*
         初始化百度地图
         */
    private void initMap() {
        //普通地图
        mBaiduMap = baiduMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        MapStatus mMapStatus = new MapStatus.Builder()
                .zoom(18)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // This object receives map status changes, so onMapStatusChangeFinish can geocode the new
        // map centre.
        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(false);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));

        // With all gestures off the user cannot pan or zoom; the view changes only through
        // setMapStatus and animateMapStatus calls made in code.
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false); //设置不允许所有手势操作
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false); //俯视手势
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false); //旋转手势
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(false); //缩放手势
        mLocClient = new LocationClient(activity.getApplicationContext());
        // Registered before start so fixes from the started client are delivered to
        // onReceiveLocation.
        mLocClient.registerLocationListener(this);
        //构建 LocationClientOption 类用于设置一些配置，设置后调用 LocationClient 类的 setOption 方法设置配置给 SDK：
        LocationClientOption option = InitLocation.getInstance().initLocation(10000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /*
        百度监听
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null fix is dropped, and so is any fix arriving before initMap has assigned mBaiduMap.
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        bdLocations = bdLocation;
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locData);
        // The marker data is set first, then setmBaiduMap handles recentring and geocoding.
        setmBaiduMap(bdLocation);
    }

    /**
     * @Description : 地图定位
     */
    public void setmBaiduMap(BDLocation bdLocation) {
        bdLocations = bdLocation;
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(
                    ll, 18);
            mBaiduMap.animateMapStatus(msu);
        }
        locationLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        city = bdLocation.getCity();

        // Without a non-empty city no request is sent, and geoCoder stays null until such a fix
        // arrives, which also keeps onMapStatusChangeFinish from geocoding.
        if (city != null && city.toString().trim().length() > 0) {
            // 创建地理编码检索实例
            if (geoCoder == null) geoCoder = GeoCoder.newInstance();

            // 反地理编码查询配置
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();

            // 设置反地理编码位置坐标
            reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            // 发起反地理编码请求
            geoCoder.reverseGeoCode(reverseGeoCodeOption);

            // 给编码键入监听
            geoCoder.setOnGetGeoCodeResultListener(this);
        }
    }

    /**
     * 地图状态改变开始
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    /**
     * 地图状态改变开始
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    /**
     * 地图状态改变中
     */
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * 地图状态改变完成
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // geoCoder exists only after a fix with a city, so map moves before then are not geocoded;
        // afterwards each finished move geocodes the new centre.
        if (geoCoder != null) {
            LatLng cenpt = mapStatus.target;
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
        }
    }

    /*
        Geocoder相关
     */
    /**
     * 地理编码
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * 反地理编码
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (poiInfos != null) {
            poiInfos.clear();
        }
        poiInfos = reverseGeoCodeResult.getPoiList();
        if(reverseGeoCodeResult!=null) {
            if (reverseGeoCodeResult.getAddressDetail() != null) {
                // Each part is overwritten only when the new value is non-empty, so a sparse
                // result keeps the parts from the previous one.
                if (!TextUtils.isEmpty(reverseGeoCodeResult.getAddressDetail().city)) {
                    citys = reverseGeoCodeResult.getAddressDetail().city;
                }
                if (!TextUtils.isEmpty(reverseGeoCodeResult.getAddressDetail().district)) {
                    district = reverseGeoCodeResult.getAddressDetail().district;
                }
                if (!TextUtils.isEmpty(reverseGeoCodeResult.getAddressDetail().province)) {
                    province = reverseGeoCodeResult.getAddressDetail().province;
                }
                if (!TextUtils.isEmpty(reverseGeoCodeResult.getAddressDetail().street)) {
                    street = reverseGeoCodeResult.getAddressDetail().street;
                }
                if(!TextUtils.isEmpty(reverseGeoCodeResult.getAddressDetail().streetNumber)){
                    streetNumber=reverseGeoCodeResult.getAddressDetail().streetNumber;
                }
                map.put("city", citys);
                map.put("district", district);
                map.put("province", province);
                map.put("street", street);
                map.put("streetNumber", streetNumber);
                // With no POI list, the text views and distance are left unchanged for this
                // result.
                if (poiInfos == null) {
                    poiInfos = new ArrayList<>();
                } else {
                    if (poiInfos.size() > 0) {
                        visit_client_address.setText(poiInfos.get(0).name);
                    }

                    // Parts are joined with single spaces; a part that never had a value stays an
                    // empty string and leaves a double space.
                    visit_client_gps_address.setText(province+" "+citys+" "+district+" "+street);
                    //计算距离
                    if(details!=null){
                        if(details.getAddresses()!=null){
                            if(details.getAddresses().size()>0){
                                for(int i=0;i<details.getAddresses().size();i++){
                                    if(locationLatLng!=null){
                                        double distance=MyDistanceUtil.myDistance(details.getAddresses().get(i).getGps().getLatitude(),details.getAddresses().get(i).getGps().getLongitude(),locationLatLng.longitude,locationLatLng.latitude);
                                        // distance1 keeps the nearest of the client's addresses,
                                        // and addressUuid names that address.
                                        if(i==0||distance<=distance1){
                                            distance1=distance;
                                            addressUuid=details.getAddresses().get(i).getUuid();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Chooses metres or kilometres from distance1 converted to km and passed
                    // through getDecimalOne: 20 m gives 0.02, below 0.1, so it is shown in metres;
                    // 2500 m gives 2.5, so getOnePoint(2.5) is shown with km, the prefix and the
                    // red background.
                    if (DoubleUtils.getDecimalOne(distance1/1000.0) < 0.1) {
                        // Inside the metres branch, 500 or more gets the prefixed label and red
                        // background, anything less the bare value and the normal background.
                        if (distance1 >= 500) {
                            visit_client_distance.setText("离店距离" + DoubleUtils.getOnePoint(distance1) + "m");
                            visit_client_distance.setBackgroundResource(R.drawable.visit_client_radius_red);
                        } else {
                            visit_client_distance.setText(DoubleUtils.getOnePoint(distance1) + "m");
                            visit_client_distance.setBackgroundResource(R.drawable.visit_client_radius);
                        }
                    } else {
                        visit_client_distance.setBackgroundResource(R.drawable.visit_client_radius_red);
                        visit_client_distance.setText("离店距离" + DoubleUtils.getOnePoint(distance1 / 1000) + "km");
                    }
                }
            }
        }
    }
}
