/*
 * Shows a Baidu map of the user's location and their customer visit points, with a bottom scroll
 * panel holding three tab lists: current route, visit history and planned route. Each location fix
 * from LocationClient arrives in onReceiveLocation. It draws the location dot, centres the map on
 * the first fix, starts a reverse geocode and requests the route list under code 101. Server
 * replies come back through onHandleMessage, which branches on msg.what: 101 places markers and
 * fills list one, 102 fills list three and draws a polyline, and 103 fills the history list. Tab
 * clicks in onComplete restyle the tabs, fetch a tab's data only while its adapter is empty, and
 * animate its list into view.
 */
package com.example.jswcrm.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.base_library.utils.DisplayUtils;
import com.example.control_library.LoadMoreListView;
import com.example.control_library.SetListViewHeight;
import com.example.data_library.tool.InitLocation;
import com.example.data_library.tool.MyDistanceUtil;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.VisitPlanMapAdapter;
import com.example.jswcrm.bean.GeoHasher;
import com.example.jswcrm.json.customerVisit.CustomerVisit;
import com.example.jswcrm.json.visitList.VisitList;
import com.example.jswcrm.json.visitList.VisitListContent;
import com.google.gson.Gson;
import com.yinglan.scrolllayout.ScrollLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity registers itself as the listener for map status, geocoding, location, clicks,
 * ripple completion and route planning, so all of those callbacks come back to this one object.
 */
public class VisitPlanMapActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener,
        BDLocationListener,View.OnClickListener,RippleView.OnRippleCompleteListener,OnGetRoutePlanResultListener{
    Context                           mmContext;
    /**
     * One adapter per tab list: mapAdapter for address_list (tag "1"), mapAdapterh for
     * address_list2 (tag "2") and mapAdapterp for address_list3 (tag "3"). Each is created on the
     * first data it receives, and a null or empty adapter is what triggers a fetch.
     */
    VisitPlanMapAdapter               mapAdapter,mapAdapterh,mapAdapterp;
    private MapView                   mapView;
    BaiduMap mBaiduMap;
    /**
     * Stays true until the first location fix, so setmBaiduMap moves the camera only once and
     * later fixes don't pull the map away from wherever the user has panned.
     */
    private boolean                   isFirstLoc = true;
//    定位需要
    private                  LocationClient  mLocClient;
    // 信息配置
    private MyLocationConfiguration.LocationMode                  mCurrentMode;
    /**
     * Handle of the most recent list entry animation; each tab switch that plays an animation
     * overwrites it.
     */
    public YoYo.YoYoString rope;
    private RelativeLayout            relativeLayout;
    private ScrollLayout              mScrollLayout;
    ImageView OwnPosition;
    private LoadMoreListView            address_list,address_list2,address_list3;
    RippleView map_current,map_history,map_PlanningRoute;
    TextView tv_map_current,tv_map_history,tv_map_PlanningRoute,tv_distance_Five,tv_distance_Ten;
    /**
     * Token map from MyToken; its "access_token" entry goes with every server request made here.
     */
    Map<String, String>   toKen;
    RoutePlanSearch routePlanSearch;

    //搜索
    private GeoCoder geoCoder;
    //逆地理编码需要
    private LatLng              locationLatLng;
    private String                    city;
    /**
     * Latest location fix. It is null until the first fix arrives, so until then the OwnPosition
     * button does nothing.
     */
    BDLocation bdLocations;
    /**
     * When markertb is non-null, a marker click or map click resets its icon to jxszuobiao.
     */
    Marker marker,markertb;
    /**
     * Zoom level derived in the 101 branch from the farthest customer distance.
     */
    Integer myZoom;
    /**
     * All three callbacks are empty; the listener is registered in initAfter but reacts to no
     * scroll change.
     */
    private ScrollLayout.OnScrollChangedListener    mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {

        @Override
        public void onScrollProgressChanged(float currentProgress) {
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
        }

        @Override
        public void onChildScroll(int top) {
        }
    };
    String radius="5000";
    /**
     * Page number sent with the history request. It is decremented on any unrecognised message
     * code, but never below 0.
     */
    int page=0;
//    地图view显示
    ArrayList<VisitListContent>  visitListContents=new ArrayList<>();
    /**
     * Selected tab as "1", "2" or "3"; it is set only in onComplete.
     */
    String type="1";
    @Override
    public int getLayoutResource() {
        return R.layout.activity_visit_plan_map;
    }

    /**
     * Binds views, configures the scroll panel, map and location client, and registers every
     * listener. mLocClient.start() comes after the listener and options are set, because
     * onReceiveLocation relies on mBaiduMap and the lists already existing.
     */
    @Override
    public void initAfter(Bundle savedInstanceState) {
        mmContext=this;
        OwnPosition= (ImageView) findViewById(R.id.OwnPosition);
        map_current= (RippleView) findViewById(R.id.map_current);
        map_current.setOnRippleCompleteListener(this);
        tv_map_current= (TextView) findViewById(R.id.tv_map_current);
        map_history= (RippleView) findViewById(R.id.map_history);
        map_history.setOnRippleCompleteListener(this);
        tv_map_history= (TextView) findViewById(R.id.tv_map_history);
        map_PlanningRoute= (RippleView) findViewById(R.id.map_PlanningRoute);
        map_PlanningRoute.setOnRippleCompleteListener(this);
        tv_map_PlanningRoute= (TextView) findViewById(R.id.tv_map_PlanningRoute);
        toKen= MyToken.getInstance().getMapToken();
        tv_distance_Five= (TextView) findViewById(R.id.distance_Five);
        tv_distance_Five.setOnClickListener(this);
        tv_distance_Ten= (TextView) findViewById(R.id.distance_Ten);
        tv_distance_Ten.setOnClickListener(this);
        mapView = (MapView)findViewById(R.id.baidu_mapView);
        relativeLayout= (RelativeLayout) this.findViewById(R.id.root);
        mScrollLayout= (ScrollLayout) findViewById(R.id.scroll_down_layout);
        address_list= (LoadMoreListView) findViewById(R.id.address_list);
        address_list2= (LoadMoreListView) findViewById(R.id.address_list2);
        address_list3= (LoadMoreListView) findViewById(R.id.address_list3);
        // A long press opens VisitPlanListActivity with request code 101. Its reply is handled in
        // onActivityResult, which checks the result code 101, not the request code. Returning
        // false lets a normal item click still fire.
        address_list3.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                openActivity(VisitPlanListActivity.class,101);
                return false;
            }
        });

        // 设置原始大小
        mScrollLayout.setMinOffset(0);
        // 设置最大偏移距离
        mScrollLayout.setMaxOffset((int) (DisplayUtils.getScreenHeight(this) * 0.5));
        // 设置退出的偏移距离
        mScrollLayout.setExitOffset(DisplayUtils.dip2px(this, 200));
        // 在竖方向上可以滑动
        mScrollLayout.setIsSupportExit(true);
        // 在横方向上滑动
        mScrollLayout.setAllowHorizontalScroll(true);
        // 设置监听器
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);

        // The panel starts in its exit (hidden) state, and a tap on the root layout sends it back
        // there.
        mScrollLayout.setToExit();
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrollLayout.scrollToExit();
            }
        });
        //    地图
        mBaiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Zoom 16 is only the level before any fix; setmBaiduMap then zooms to 18 at the user's
        // position.
        MapStatus mMapStatus = new MapStatus.Builder().zoom(16).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
//改变地图状态
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
//        地图移动监听
        mBaiduMap.setOnMapStatusChangeListener(this);
//开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
// 定位模式：普通
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The true argument turns on direction display and null keeps the default location icon;
        // the direction comes from bdLocation.getDirection() in onReceiveLocation.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));

// 初始化定位服务
        mLocClient = new LocationClient(getApplicationContext());

// 注册位置监听
        mLocClient.registerLocationListener(this);
// 为定位服务指定配置
        mLocClient.setLocOption(InitLocation.getInstance().initLocation());
        // Markers are only added for entries with GPS, and each carries its VisitListContent under
        // the key "marker" (set in the 101 branch), so getGps() is non-null here. The click
        // restores the other marker's icon, animates to the entry at zoom 18 and shows a wait
        // dialog, which dismissDialog at the top of onHandleMessage closes. Returning true
        // consumes the click.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if(markertb!=null){
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.jxszuobiao);
                    markertb.setIcon(bitmap);
                }
                Bundle extraInfo = marker.getExtraInfo();
                VisitListContent visitListContent= (VisitListContent) extraInfo.get("marker");
                toUpdate(visitListContent.getGps().getLatitude(),visitListContent.getGps().getLongitude());
                showDialog("请等待... ...");
                return true;
            }
        });
        // A plain map tap only restores the marker icon. Returning false from onMapPoiClick leaves
        // point-of-interest taps to the map's default handling.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if(markertb!=null){
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.jxszuobiao);
                    markertb.setIcon(bitmap);
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        address_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        // Recentres on the last fix at zoom 18 through toUpdate; it has no effect before the first
        // fix.
        OwnPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bdLocations!=null){
                    toUpdate(bdLocations.getLatitude(),bdLocations.getLongitude());
                }
            }
        });
        //开启定位
        mLocClient.start();
//        检索
        routePlanSearch = RoutePlanSearch.newInstance();
        // The route search results arrive in the six route callbacks at the end of this class, all
        // of which are empty.
        routePlanSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * Restarting location on return means new fixes arrive, and each one issues another code 101
     * request.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        mLocClient.start();
    }

    /**
     * The location listener is unregistered and the client stopped before the map is torn down, so
     * no fix reaches a destroyed map. geoCoder is nulled so the null check in
     * onMapStatusChangeFinish skips it, and super.onDestroy() runs last.
     */
    @Override
    public void onDestroy() {
        mLocClient.unRegisterLocationListener(this);
        mLocClient.stop();
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Animates the camera to the given point at zoom 18. It is used by marker clicks and by the
     * own-position button.
     */
    void toUpdate(double latitude, double longitude){
        LatLng cenpt = new LatLng(latitude,longitude);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
//改变地图状态
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
}
    /**
     * The start and in-progress status callbacks are no-ops; only onMapStatusChangeFinish acts on
     * camera movement.
     */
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
     * After each pan or zoom ends, a reverse geocode is started for the new map centre. Nothing
     * happens while geoCoder is still null, which lasts until setmBaiduMap sees a non-blank city.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (null != geoCoder) {
            LatLng cenpt = mapStatus.target;
            //发起反地理编码请求(经纬度->地址信息)
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            //设置反地理编码位置坐标
            reverseGeoCodeOption.location(cenpt);
            geoCoder.reverseGeoCode(reverseGeoCodeOption);
        }
    }

    /**
     * Both geocode result callbacks are empty, so the reverse geocode requests made in this class
     * have no visible effect.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }
    /**
     * Returns early on a null fix or a missing map. Otherwise it stores the fix, feeds it to the
     * location layer with accuracy 0, and then runs setmBaiduMap.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
// map view 销毁后不在处理新接收的位置
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        bdLocations=bdLocation;
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)//定位精度
// 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        //设置定位数据
        mBaiduMap.setMyLocationData(locData);
        //    设置地图
        setmBaiduMap(bdLocation);
    // Every fix re-requests the route list under code 101. The 101 branch only draws markers while
    // mapAdapter is null or empty, so repeated fixes do not stack duplicate markers.
    myStringRequest("https://203.0.113.10:37777/api/customer-visit-route",toKen.get("access_token"),101);
    }

    /**
     * Centres the map once at zoom 18 on the first fix and records locationLatLng for the distance
     * calculation in the 101 branch. It then creates geoCoder on demand and reverse-geocodes the
     * fix. A null or whitespace-only city skips the geocoding, leaving geoCoder null.
     */
    public void setmBaiduMap(BDLocation bdLocation){
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            //设置地图中心点以及缩放级别
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(ll, 18);
            //            让地图移动到指定的位置
            mBaiduMap.animateMapStatus(msu);
        }
        locationLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        city = bdLocation.getCity();
        if (city != null && city.toString().trim().length() > 0) {
            //创建地理编码检索实例
            if (geoCoder == null) {
                geoCoder = GeoCoder.newInstance();
            }
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            geoCoder.reverseGeoCode(reverseGeoCodeOption);
            //设置查询结果监听者
            geoCoder.setOnGetGeoCodeResultListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
    /**
     * Handles all server replies. The wait dialog is dismissed first, whatever the code, and the
     * JSON in msg.obj is parsed according to msg.what.
     */
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        Gson gson = new Gson();
        if(msg.what==101){
            VisitList visitList1= gson.fromJson(msg.obj.toString(), VisitList.class);
            // Only a reply with error code 0 and non-null content is used; anything else leaves
            // the map and list unchanged.
            if ((visitList1.getErrCode() == 0)&&(visitList1.getContent() != null)) {
                visitListContents= visitList1.getContent();
                Double distance= Double.valueOf(0);
                Double distance1= Double.valueOf(0);
                // Markers and the zoom are set only while list one is empty, which keeps later
                // code 101 replies from adding the same markers again.
                if(mapAdapter==null||mapAdapter.getVisitListContents().size()<=0){
                    for (VisitListContent clientGpsContent:visitListContents) {
                        if(clientGpsContent.getGps()!=null){
                            LatLng point = new LatLng(clientGpsContent.getGps().getLatitude(),clientGpsContent.getGps().getLongitude());
//构建Marker图标
                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.jxszuobiao);

//构建MarkerOption，用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(point)
                                    .icon(bitmap)
                                    .animateType(MarkerOptions.MarkerAnimateType.drop);
//在地图上添加Marker，并显示
                            marker = (Marker) (mBaiduMap.addOverlay(option));
                            marker.setVisible(true);
                            Bundle bundles = new Bundle();
                            bundles.putSerializable("marker", clientGpsContent);
                            marker.setExtraInfo(bundles);
                        }
                        // distance carries its last value over an entry without GPS, and distance1
                        // keeps the running maximum. For example, customers at 2 and 6 (in
                        // MyDistanceUtil's units) give distance1 = 6 and myZoom(3).
                        if(locationLatLng!=null&&clientGpsContent.getGps()!=null){
                            distance=MyDistanceUtil.myDistance(clientGpsContent.getGps().getLatitude(),clientGpsContent.getGps().getLongitude(),locationLatLng.longitude,locationLatLng.latitude);
                        }
                        if(distance1<distance){
                            distance1=distance;
                        }
                    }
//                    地图显示比例
                    myZoom= GeoHasher.myZoom(distance1/2);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(myZoom).build()));
                    // The adapter is attached on first use; setVisitListContents then hands it the
                    // new list with tag "1".
                    if(mapAdapter==null){
                        mapAdapter=new VisitPlanMapAdapter();
                        address_list.setAdapter(mapAdapter);
                    }
                    SetListViewHeight.setListViewHeightBasedOnChildren(address_list);
                    mapAdapter.setVisitListContents("1",visitListContents);
                }

            }
        }else if(msg.what==102){
//        规划路线
            VisitList visitList1= gson.fromJson(msg.obj.toString(), VisitList.class);
            if ((visitList1.getErrCode() == 0)&&(visitList1.getContent() != null)&&(visitList1.getContent().size()>0)) {
                visitListContents= visitList1.getContent();
                if(mapAdapterp==null){
                    mapAdapterp=new VisitPlanMapAdapter();
                    address_list3.setAdapter(mapAdapterp);
                }
                SetListViewHeight.setListViewHeightBasedOnChildren(address_list3);
                mapAdapterp.setVisitListContents("3",visitListContents);

                List<LatLng> points = new ArrayList<LatLng>();
                List<Integer> colors = new ArrayList<Integer>();
                // Entries without GPS are skipped. Each kept point gets one colour entry, so
                // points and colors stay the same length for colorsValues.
                for(int i=0;i<visitListContents.size();i++){
                    if(visitListContents.get(i).getGps()!=null){
                        LatLng point = new LatLng(visitListContents.get(i).getGps().getLatitude(),visitListContents.get(i).getGps().getLongitude());
                        points.add(point);
                        colors.add(Color.parseColor("#91C7F6"));
                    }
                }
                // The polyline is added only when at least one entry had GPS.
                if(points.size()>0){
                    //构建用户绘制折线的Option对象
                    OverlayOptions ooPolyline = new PolylineOptions()
                            .width(10)
                            .colorsValues(colors)
                            .points(points);
//添加在地图中
                    Polyline polyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
                }
            }
        }else if(msg.what==103){
            CustomerVisit customerVisit= gson.fromJson(msg.obj.toString(), CustomerVisit.class);
            if ((customerVisit.getErrCode() == 0) && (customerVisit.getContent() != null)) {
                if(customerVisit.getContent().getContent()!=null&&customerVisit.getContent().getContent().size()>0){
                    if(mapAdapterh==null){
                        mapAdapterh=new VisitPlanMapAdapter();
                        address_list2.setAdapter(mapAdapterh);
                    }
                    mapAdapterh.setContent("2",customerVisit.getContent().getContent());
                }
            }
        }else{
            if(page>0){
                page--;
            }
        }
    }
    /**
     * 切换标签时调用
     * @param rippleView
     */
    @Override
    public void onComplete(RippleView rippleView) {
        int viewID = rippleView.getId();
        if(viewID==R.id.map_current){
            type="1";
            map_current.setBackgroundResource(R.drawable.textview_radius_left_017aff);
            tv_map_current.setTextColor(Color.parseColor("#ffffff"));
            tv_map_history.setTextColor(Color.parseColor("#017aff"));
            map_history.setBackgroundResource(R.drawable.visitplan_text_top_bottom);
            tv_map_PlanningRoute.setTextColor(Color.parseColor("#017aff"));
            map_PlanningRoute.setBackgroundResource(R.drawable.visitplanmap_right_radius);
            if(mapAdapter==null||mapAdapter.getVisitListContents().size()<=0){
                showDialog("数据获取中...");
                myStringRequest("https://203.0.113.10:37777/api/customer-visit-route",toKen.get("access_token"),101);
            }
            if(address_list.getVisibility()==View.GONE){
                rope = YoYo.with(Techniques.FadeInLeft)
                        .duration(800)
                        .playOn(address_list);
            }
            address_list2.setVisibility(View.GONE);
            address_list3.setVisibility(View.GONE);
            address_list.setVisibility(View.VISIBLE);

        }else if(viewID==R.id.map_history){
            type="2";
            map_current.setBackgroundResource(R.drawable.visitplanmap_left_radius);
            tv_map_current.setTextColor(Color.parseColor("#017aff"));
            map_history.setBackgroundResource(R.drawable.visitplanmap_radius_017aff);
            tv_map_history.setTextColor(Color.parseColor("#ffffff"));
            tv_map_PlanningRoute.setTextColor(Color.parseColor("#017aff"));
            map_PlanningRoute.setBackgroundResource(R.drawable.visitplanmap_right_radius);
            // The history request sends the current page value as its query parameter and is
            // answered under code 103.
            if(mapAdapterh==null||mapAdapterh.getContent().size()<=0){
                showDialog("数据获取...");
                myStringRequest("https://203.0.113.10:37777/api/customer-visit?page="+page,toKen.get("access_token"),103);
            }
            // History is the middle tab, so its list slides in from the left when coming from the
            // planning tab on the right, and from the right otherwise.
            boolean fromPlanning=address_list3.getVisibility()==View.VISIBLE;
            address_list3.setVisibility(View.GONE);
            address_list.setVisibility(View.GONE);
            if(address_list2.getVisibility()==View.GONE&&fromPlanning){
                rope = YoYo.with(Techniques.FadeInLeft)
                        .duration(800)
                        .playOn(address_list2);
            }else if(address_list2.getVisibility()==View.GONE){
                rope = YoYo.with(Techniques.FadeInRight)
                        .duration(800)
                        .playOn(address_list2);
            }
            address_list2.setVisibility(View.VISIBLE);

        }else if(viewID==R.id.map_PlanningRoute){
            type="3";
            map_current.setBackgroundResource(R.drawable.visitplanmap_left_radius);
            tv_map_current.setTextColor(Color.parseColor("#017aff"));
            tv_map_history.setTextColor(Color.parseColor("#017aff"));
            map_history.setBackgroundResource(R.drawable.visitplan_text_top_bottom);
            tv_map_PlanningRoute.setTextColor(Color.parseColor("#ffffff"));
            map_PlanningRoute.setBackgroundResource(R.drawable.textview_radius_right_017aff);
            if(mapAdapterp==null||mapAdapterp.getVisitListContents().size()<=0){
                showDialog("规划中...");
                myStringRequest("https://203.0.113.10:37777/api/customer-visit-route",toKen.get("access_token"),102);
            }
            address_list2.setVisibility(View.GONE);
            address_list.setVisibility(View.GONE  );
            // setVisibility is inside the check, so tapping the planning tab while its list is
            // showing changes neither its visibility nor its animation.
            if(address_list3.getVisibility()==View.GONE){
                rope = YoYo.with(Techniques.FadeInRight)
                        .duration(800)
                        .playOn(address_list3);
                address_list3.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Accepts the list that VisitPlanListActivity returns under "visitList" when the result code
     * is 101. It replaces visitListContents and the planning tab's list contents, creating
     * mapAdapterp if needed, but does not redraw the polyline.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(101==resultCode){
            ArrayList<VisitListContent> visitList= (ArrayList<VisitListContent>) data.getExtras().getSerializable("visitList");
            if(visitList!=null){
                visitListContents=visitList;
                if(mapAdapterp==null){
                    mapAdapterp=new VisitPlanMapAdapter();
                    address_list3.setAdapter(mapAdapterp);
                }
                SetListViewHeight.setListViewHeightBasedOnChildren(address_list3);
                mapAdapterp.setVisitListContents("3",visitListContents);
            }

        }
    }

    /**
     * The six route planning callbacks exist to satisfy OnGetRoutePlanResultListener and ignore
     * every result.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
