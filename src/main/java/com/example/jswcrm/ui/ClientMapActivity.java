/*
 * Shows the user's customers as markers on a Baidu map around the device's current position, with
 * a slide-up list and a details panel. Each location result from the LocationClient stores the
 * position, recenters the map on the first result and requests nearby customers under code 101.
 * onHandleMessage rebuilds markers and the list from that response. Tapping a marker or list row
 * requests details under code 102, which fill and show the details panel. The panel's buttons
 * call, navigate, open other screens or post to the visit route (code 103). Searching filters the
 * shared marker lists by customer name and toggles marker visibility instead of removing overlays.
 */
package com.example.jswcrm.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.BaseActivity;
import com.example.base_library.BaseDialog;
import com.example.base_library.token.MyToken;
import com.example.base_library.utils.DisplayUtils;
import com.example.base_library.utils.Navigation;
import com.example.control_library.LoadMoreListView;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.control_library.comapny.AddressDetails;
import com.example.control_library.comapny.ComapnyDetails;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.comapny.ConstantsBean;
import com.example.data_library.tool.InitLocation;
import com.example.data_library.tool.LocationHelper;
import com.example.data_library.tool.MyDistanceUtil;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ClientMapBaseAdapter;
import com.example.jswcrm.bean.GeoHasher;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.gps.ClientGps;
import com.example.jswcrm.json.gps.ClientGpsContent;
import com.example.jswcrm.json.gps.GpsArrayBean;
import com.example.jswcrm.json.gps.MyMarker;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.yinglan.scrolllayout.ScrollLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @类名： ClientMapActivity
 * <p>
 * 客户位置分布
 */
public class ClientMapActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BaiduMap.OnMapStatusChangeListener,
        OnGetGeoCoderResultListener, BDLocationListener, View.OnClickListener, RippleView.OnRippleCompleteListener {
    Context mmContext;
    private MapView mapView;
    BaiduMap mBaiduMap;
    /**
     * Cleared by the first location result in setmBaiduMap, so only that result recenters the map;
     * later results move only the location dot.
     */
    private boolean isFirstLoc = true;
    public YoYo.YoYoString rope;
    /**
     * 地图的定位
     */
    BDLocation bdLocations;
    BitmapDescriptor birmaps;
    private LocationClient mLocClient;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Position of the latest location result; onHandleMessage measures each customer's distance
     * from it to choose the zoom.
     */
    private LatLng locationLatLng;
    private String city;
    private GeoCoder geoCoder;
    /**
     * 整个root布局
     */
    private RelativeLayout relativeLayout;
    /**
     * 整个列表的滑动布局
     */
    private ScrollLayout mScrollLayout;
    /**
     * 列表适配器
     */
    ClientMapBaseAdapter baseAdapter;
    /**
     * 列表
     */
    private LoadMoreListView address_list;
    /**
     * 距离五公里
     */
    TextView tv_distance_Five;
    /**
     * 距离十公里
     */
    TextView tv_distance_Ten;
    /**
     * 定位图标
     */
    ImageView OwnPosition;
    ImageView search_client;
    Marker markertb;
    /**
     * 添加标识的
     */
    Marker marker;
    /**
     * Token map read once in initAfter; its "access_token" entry goes with every request this
     * screen makes.
     */
    Map<String, String> toKen;

    EditText client_search_content;
    /**
     * 我的所有包含数据的标记点
     */
    ArrayList<MyMarker> myMarkers = new ArrayList<>();
    /**
     * 搜索后的
     */
    ArrayList<MyMarker> myMarkersear = new ArrayList<>();
    ArrayList<MyMarker> myOldMarkersear = new ArrayList<>();


    ImageView comapny_Close;
    LinearLayout company_information;
    ComapnyDetails comapnyDetails;
    ImageView dial_Phone;
    RippleView company_consultation;
    /**
     * 创建新联系人
     */
    RippleView create_new_contact;
    /**
     * 创建新地址
     */
    RippleView create_new_address;
    /**
     * 添加到线路
     */
    RippleView add_visiting_route;
    /**
     * 导航到这里
     */
    RippleView navigate_to_this_client;
    /**
     * 更多信息
     */
    RippleView further_information;
    LinearLayout further_information_more;

    TextView compant_name;
    TextView compant_address;
    TextView compant_client_name;
    TextView compant_client_pahone;
    CardView map_search;
    /**
     * Zoom derived from the farthest customer in the last non-empty 101 response; null until then,
     * and comapnyClose falls back to 20 in that case.
     */
    Integer myZoom;
    /**
     * Sent as the radius query parameter only by the distance tabs in onClick; location-driven and
     * onResume requests omit it.
     */
    String radius = "5000";
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;
    MaterialDialog dialog;

    RippleView visiting_route_read;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_client_map;
    }

    /**
     * Finds the views, sets up the bottom sheet, map, location client and every click, key and
     * focus handler. The location client is started only after the map and listeners exist, so the
     * first location callback finds a ready map.
     */
    @Override
    public void initAfter(Bundle savedInstanceState) {
        dialog = new MaterialDialog(this);
        mmContext = this;
        comapny_Close = (ImageView) findViewById(R.id.comapny_Close);
        company_consultation = (RippleView) findViewById(R.id.company_consultation);
        // Does nothing until a 102 response has set comapnyDetails; then it passes the loaded
        // content with type "1" to the visit screen.
        company_consultation.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (comapnyDetails != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("details", comapnyDetails.getContent());
                    bundle.putString("type", "1");
                    openActivity(VisitClietnActivity.class, bundle);
                }
            }
        });

        further_information = (RippleView) findViewById(R.id.further_information);
        further_information_more = (LinearLayout) findViewById(R.id.further_information_more);
        further_information.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                further_information_more.setVisibility(View.VISIBLE);
            }
        });
        company_information = (LinearLayout) findViewById(R.id.company_information);
        compant_name = (TextView) findViewById(R.id.compant_name);
        compant_address = (TextView) findViewById(R.id.compant_address);
        compant_client_name = (TextView) findViewById(R.id.compant_client_name);
        compant_client_pahone = (TextView) findViewById(R.id.compant_client_pahone);
        OwnPosition = (ImageView) findViewById(R.id.OwnPosition);
        search_client = (ImageView) findViewById(R.id.search_client);
        client_search_content = (EditText) findViewById(R.id.client_search_content);
        // Read once here, so a token replaced later in the session is not picked up by this
        // screen.
        toKen = MyToken.getInstance().getMapToken();
        tv_distance_Five = (TextView) findViewById(R.id.distance_Five);
        tv_distance_Five.setOnClickListener(this);
        tv_distance_Ten = (TextView) findViewById(R.id.distance_Ten);
        tv_distance_Ten.setOnClickListener(this);
        map_search = (CardView) findViewById(R.id.map_search);
        mapView = (MapView) findViewById(R.id.baidu_mapView);
        relativeLayout = (RelativeLayout) findViewById(R.id.root);
        mScrollLayout = (ScrollLayout) findViewById(R.id.scroll_down_layout);
        address_list = (LoadMoreListView) findViewById(R.id.address_list);

        create_new_contact = (RippleView) findViewById(R.id.create_new_contact);
        create_new_contact.setOnRippleCompleteListener(this);
        create_new_address = (RippleView) findViewById(R.id.create_new_address);
        create_new_address.setOnRippleCompleteListener(this);
        add_visiting_route = (RippleView) findViewById(R.id.add_visiting_route);
        add_visiting_route.setOnRippleCompleteListener(this);
        navigate_to_this_client = (RippleView) findViewById(R.id.navigate_to_this_client);
        navigate_to_this_client.setOnRippleCompleteListener(this);

        // The sheet slides between 0 and half the screen height, and exits when dragged below
        // 200dp.
        mScrollLayout.setMinOffset(0);
        mScrollLayout.setMaxOffset((int) (DisplayUtils.getScreenHeight(this) * 0.5));
        mScrollLayout.setExitOffset(DisplayUtils.dip2px(this, 200));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        // Starts in the exit state, so the list stays hidden until the user pulls it up.
        mScrollLayout.setToExit();
        //点击空白处收起列表
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrollLayout.scrollToExit();
            }
        });
        mBaiduMap = mapView.getMap();
        mapView.showZoomControls(false);//缩放控制
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置地图显示类型为默认
        // Provisional zoom 16 with no target; the first location result later animates to zoom 18
        // at the user's position.
        MapStatus mMapStatus = new MapStatus.Builder()
                .zoom(16)//0-21放大级别
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate); // 放大级别
        mBaiduMap.setOnMapStatusChangeListener(this);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(this);
        // Options come from InitLocation; how often results arrive depends on them, and each
        // result fires a new 101 request in onReceiveLocation.
        mLocClient.setLocOption(InitLocation.getInstance().initLocation());
        // Restores the default icon on markertb if one is set, then reads the ClientGpsContent
        // stored as "marker" in the extra info by onHandleMessage. It centers on that customer's
        // first GPS point and requests details under code 102. Returning true consumes the click.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (markertb != null) {
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.jxszuobiao);
                    markertb.setIcon(bitmap);
                }
                Bundle bundle = marker.getExtraInfo();
                ClientGpsContent bean = (ClientGpsContent) bundle.get("marker");
                toUpdate(bean.getGpsArray().get(0).getLatitude(), bean.getGpsArray().get(0).getLongitude());
                SVProgressHUD.showWithStatus(mmContext, "请等待... ...");
                myStringRequest("https://203.0.113.10:37777/api/customer/" + bean.getCustomerUUID(), toKen.get("access_token"), "2", 102);
                return true;
            }
        });
        // A tap on empty map only restores markertb's default icon; POI taps return false and are
        // left to the map.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param latLng 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng latLng) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.jxszuobiao);
                if (markertb != null)
                    markertb.setIcon(bitmap);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // Enter is handled on ACTION_UP so one key press runs the search once. Matching uses
        // String.contains on the customer name, so it is case-sensitive and literal. Empty text
        // makes every marker visible again and shows a copy of myMarkers.
        client_search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    if (!TextUtils.isEmpty(client_search_content.getText().toString())) {
                        // The previous result list is copied before myMarkersear is cleared and
                        // refilled.
                        myOldMarkersear = new ArrayList<>(myMarkersear);
                        myMarkersear.clear();
                        for (MyMarker markerClient : myMarkers) {
                            if (markerClient.getContent().getName().contains(client_search_content.getText().toString())) {
                                markerClient.getMarker().setVisible(true);
                                myMarkersear.add(markerClient);
                            } else {
                                markerClient.getMarker().setVisible(false);
                            }
                        }
                        baseAdapter.setList(myMarkersear);
                    } else {
                        for (MyMarker markerClient : myMarkers) {
                            markerClient.getMarker().setVisible(true);
                        }
                        myMarkersear = new ArrayList<>(myMarkers);
                        baseAdapter.setList(myMarkersear);
                    }
                }
                return false;
            }
        });
        // Losing focus in the search box closes the details panel and brings the list back.
        client_search_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    comapnyClose();
                }
            }
        });
        // Hides the previous results first, then applies the same name filter as the Enter
        // handler. Unlike that handler, empty text hands myMarkers itself to the adapter, not a
        // copy.
        search_client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(client_search_content.getText().toString())) {
                    for (MyMarker markerClient : myMarkersear) {
                        markerClient.getMarker().setVisible(false);
                    }
                    myMarkersear.clear();
                    for (MyMarker markerClient : myMarkers) {
                        if (markerClient.getContent().getName().contains(client_search_content.getText().toString())) {
                            markerClient.getMarker().setVisible(true);
                            myMarkersear.add(markerClient);
                        } else {
                            markerClient.getMarker().setVisible(false);
                        }
                    }
                    baseAdapter.setList(myMarkersear);
                } else {
                    for (MyMarker markerClient : myMarkers) {
                        markerClient.getMarker().setVisible(true);
                    }
                    baseAdapter.setList(myMarkers);
                }
            }
        });
        // Same flow as a marker tap: center on the row's first GPS point and request details under
        // code 102.
        address_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                MyMarker mMarker = baseAdapter.getItem(position);
                toUpdate(mMarker.getContent().getGpsArray().get(0).getLatitude(), mMarker.getContent().getGpsArray().get(0).getLongitude());
                SVProgressHUD.showWithStatus(mmContext, "请等待... ...");
                myStringRequest("https://203.0.113.10:37777/api/customer/" + mMarker.getContent().getCustomerUUID(), toKen.get("access_token"), "2", 102);
            }
        });

        // Uses the last stored location result; a toast appears when none has arrived yet.
        OwnPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bdLocations != null) {
                    toUpdate(bdLocations.getLatitude(), bdLocations.getLongitude());
                } else {
                    Toast.makeText(ClientMapActivity.this, "定位失败", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Hidden until a 102 response fills it.
        company_information.setVisibility(View.GONE);
        comapny_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comapnyClose();
            }
        });
        mLocClient.start();
        // Asks for confirmation first; only the confirm button goes through callTask and its
        // permission check.
        dial_Phone = (ImageView) getView(R.id.dial_Phone);
        dial_Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bas_in = new BounceTopEnter();
                bas_out = new SlideBottomExit();
                dialog.content("是否联系商家")
                        .btnText("取消", "确定")
                        .showAnim(bas_in)
                        .dismissAnim(bas_out);
                dialog.show();
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                callTask();
                                dialog.dismiss();
                            }
                        });
            }
        });

        visiting_route_read = (RippleView)getView(R.id.visiting_route_read);
        visiting_route_read.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                openActivity(VisitPlanListActivity.class);
            }
        });
    }


    /**
     * Calls immediately when CALL_PHONE is held, otherwise asks for it. The AfterPermissionGranted
     * annotation makes EasyPermissions run this method again once RC_CALL_PHONE is granted.
     */
    @AfterPermissionGranted(RC_CALL_PHONE)
    public void callTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            callPhone();
        } else {
            EasyPermissions.requestPermissions(this, "拨打电话需要授权", RC_CALL_PHONE, Manifest.permission.CALL_PHONE);
        }
    }

    /**
     * Request code tying the CALL_PHONE request to callTask's annotation.
     */
    static final int RC_CALL_PHONE = 257;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Calls callPhone only for request codes other than RC_CALL_PHONE; a grant for RC_CALL_PHONE
     * reaches callTask through its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode != RC_CALL_PHONE) {
            callPhone();
        }
    }

    /**
     * Shown for any denied request code.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "由于您授权失败，无法拨打电话。", Toast.LENGTH_LONG).show();
    }

    /**
     * Dials the phone number currently shown in the details panel, as filled by the last 102
     * response. ACTION_CALL needs CALL_PHONE, so the permission is checked again and nothing
     * happens without it.
     */
    void callPhone() {
        Intent intents = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + compant_client_pahone.getText().toString());
        intents.setData(data);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intents);
        }
    }

    /**
     * Fades the details panel out and shows the list sheet again. It then returns to the
     * customer-fit zoom, or 20 when no customers have loaded, without changing the map center.
     */
    void comapnyClose() {
        rope = YoYo.with(Techniques.FadeOutDown)
                .duration(800)
                .playOn(company_information);
        company_information.setVisibility(View.GONE);
        mScrollLayout.setVisibility(View.VISIBLE);
        rope = YoYo.with(Techniques.FadeInUp)
                .duration(800)
                .playOn(mScrollLayout);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .zoom(myZoom == null ? 20 : myZoom).build()));
    }

    /**
     * Restarts location updates when the activity comes back; each new result triggers another 101
     * request.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        mLocClient.start();
    }

    /**
     * The listener is removed and the client stopped before the map is destroyed, so no location
     * callback reaches the map after mapView.onDestroy.
     */
    @Override
    public void onDestroy() {
        mLocClient.unRegisterLocationListener(this);
        mLocClient.stop();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 当竖直滚动时，显示或隐藏搜索栏
     */
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        /**
         * 滑块滚动进度
         */
        @Override
        public void onScrollProgressChanged(float currentProgress) {

        }

        /**
         * 滚动停止，处理搜索栏的显示
         */
        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            if (currentStatus.equals(ScrollLayout.Status.CLOSED)) {
                //如果搜索栏是显示的，就隐藏搜索栏
                if (map_search.getVisibility() == View.VISIBLE) {
                    map_search.setVisibility(View.GONE);
                }
            } else {
                //如果搜索栏是隐藏的，就显示搜索栏
                if (map_search.getVisibility() == View.GONE) {
                    map_search.setVisibility(View.VISIBLE);
                    rope = YoYo.with(Techniques.FadeInDown)
                            .duration(800)
                            .playOn(map_search);
                }
            }
        }

        @Override
        public void onChildScroll(int top) {

        }
    };


    /**
     * Centers on the given point at zoom 18, used for the user's position, a tapped marker or a
     * list row.
     */
    void toUpdate(double lat, double lng) {
        // 定义地图状态
        LatLng cenpt = new LatLng(lat, lng);  //中心点
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)  //设置地图中心点
                .zoom(18)//放大级别18
                .build();
        // 定义MapStatusUpdate对象
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // 缓慢改变地图状态
        mBaiduMap.animateMapStatus(mMapStatusUpdate);

    }

    /**
     * A fresh adapter is made on every resume, so the list starts empty. If a location is already
     * known, customers are requested again under code 101 without a radius. On the first resume
     * bdLocations is still null, so the first location result makes that request instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        baseAdapter = new ClientMapBaseAdapter();
        address_list.setAdapter(baseAdapter);
        address_list.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {


            }
        });
        if (bdLocations != null) {
            if (baseAdapter.getList() == null || baseAdapter.getList().size() <= 0) {
                myStringRequest("https://203.0.113.10:37777/api/customer/gps?lat=" + bdLocations.getLatitude() + "&lng=" + bdLocations.getLongitude(), toKen.get("access_token"), "2", 101);
            }
        }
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
     * Reverse-geocodes the new map center once setmBaiduMap has created geoCoder; before that, map
     * movements send no request.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (geoCoder != null) {
            geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(mapStatus.target));
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    /**
     * Skips null results. Otherwise it stores the result, updates the location dot and recenters
     * on the first result. It then requests nearby customers with no radius, so each later result
     * replaces a list the distance tabs loaded.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // map view 销毁后不在处理新接收的位置
        if (bdLocation == null || mBaiduMap == null) {
            return;
        }
        bdLocations = bdLocation;
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(0)//设置定位数据的精度信息，单位：米
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())//设置定位数据的纬度信息
                .longitude(bdLocation.getLongitude()).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locationData);
        setmBaiduMap(bdLocation);
        myStringRequest("https://203.0.113.10:37777/api/customer/gps?lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude(), toKen.get("access_token"), "2", 101);
    }

    /**
     * The geocoder is made lazily on the first result that carries a non-blank city name. Each
     * such result then reverse-geocodes the current position, with this activity as the result
     * listener.
     */
    public void setmBaiduMap(BDLocation bdLocation) {
        if (bdLocation != null) {
            if (isFirstLoc) {
                isFirstLoc = false;
                //当前位置放中间
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 18.0f);
                mBaiduMap.animateMapStatus(msu);
            }
            locationLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            city = bdLocation.getCity();
            if (city != null && city.toString().trim().length() > 0) {
                if (geoCoder == null) {
                    geoCoder = GeoCoder.newInstance();
                }
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                geoCoder.reverseGeoCode(reverseGeoCodeOption);
                geoCoder.setOnGetGeoCodeResultListener(this);
            }
        }
    }

    /**
     * Both distance tabs need a stored location, otherwise a toast appears. The chosen tab gets
     * the filled style and the other the inverse. radius becomes "50000" for distance_Five and
     * "100000" for distance_Ten, sent with a 101 request.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (bdLocations == null) {
            Toast.makeText(ClientMapActivity.this, "定位失败", Toast.LENGTH_LONG).show();
            return;
        }
        if (i == R.id.distance_Five) {
            tv_distance_Ten.setTextColor(Color.parseColor("#3C9FFC"));
            tv_distance_Ten.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_distance_Five.setBackgroundColor(Color.parseColor("#3C9FFC"));
            tv_distance_Five.setTextColor(Color.parseColor("#ffffff"));
            SVProgressHUD.showWithStatus(mmContext, "请等待... ...");
            radius = "50000";
            myStringRequest("https://203.0.113.10:37777/api/customer/gps?lat=" + bdLocations.getLatitude() + "&lng=" + bdLocations.getLongitude() + "&radius=" + radius, toKen.get("access_token"), "2", 101);
        } else if (i == R.id.distance_Ten) {
            tv_distance_Ten.setBackgroundColor(Color.parseColor("#3C9FFC"));
            tv_distance_Ten.setTextColor(Color.parseColor("#ffffff"));
            tv_distance_Five.setTextColor(Color.parseColor("#3C9FFC"));
            tv_distance_Five.setBackgroundColor(Color.parseColor("#ffffff"));
            SVProgressHUD.showWithStatus(mmContext, "请等待... ...");
            radius = "100000";
            myStringRequest("https://203.0.113.10:37777/api/customer/gps?lat=" + bdLocations.getLatitude() + "&lng=" + bdLocations.getLongitude() + "&radius=" + radius, toKen.get("access_token"), "2", 101);
        }
    }

    /**
     * Handles responses by code: 101 customer list, 102 customer details, 103 add-to-route result.
     * The progress HUD and dialog are dismissed first for every code, whichever request was
     * pending.
     */
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        SVProgressHUD.dismiss(mmContext);
        dismissDialog();
        Double distance = 0.0;
        Double distance1 = 0.0;
        Gson gson = new Gson();
        // An empty or missing content list leaves the current markers and list in place.
        if (msg.what == 101) {
            ClientGps clientGps = gson.fromJson(msg.obj.toString(), ClientGps.class);
            if (clientGps.getContent() != null && clientGps.getContent().size() > 0) {
                for (MyMarker mmarker : myMarkers) {
                    mmarker.getMarker().remove();
                }
                myMarkers.clear();
                for (ClientGpsContent bean : clientGps.getContent()) {
                    // Customers without GPS points get no marker and are not listed.
                    if (bean.getGpsArray() != null && bean.getGpsArray().size() > 0) {
                        LatLng point = new LatLng(bean.getGpsArray().get(0).getLatitude(), bean.getGpsArray().get(0).getLongitude());
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.jxszuobiao);
                        OverlayOptions option = new MarkerOptions()
                                .position(point)
                                .icon(bitmap)
                                .animateType(MarkerOptions.MarkerAnimateType.drop);
                        marker = (Marker) mBaiduMap.addOverlay(option);
                        marker.setVisible(true);

                        // The customer bean travels with the marker so the marker click handler
                        // can read it back.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("marker", bean);
                        marker.setExtraInfo(bundle);

                        MyMarker myMarker = new MyMarker();
                        myMarker.setContent(bean);
                        myMarker.setMarker(marker);

                        myMarkers.add(myMarker);

                    }
                    // distance keeps its previous value when a customer lacks a GPS point or no
                    // location is stored, so such entries repeat the last measured distance.
                    if (locationLatLng != null && bean.getGpsArray() != null && bean.getGpsArray().size() > 0) {
                        distance = MyDistanceUtil.myDistance(bean.getGpsArray().get(0).getLatitude(),bean.getGpsArray().get(0).getLongitude(),locationLatLng.longitude,locationLatLng.latitude);
                    }
                    // Tracks the largest distance: for 1200, 3400 and 800, distance1 ends at 3400
                    // and GeoHasher.myZoom receives 1700.
                    if (distance1 < distance) {
                        distance1 = distance;
                    }
                }
                myZoom = GeoHasher.myZoom(distance1/2);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .zoom(myZoom).build()));
                baseAdapter.setList(myMarkers);
            }
        } else if (msg.what == 102) {
            // Only content is null-checked before filling the panel. Address and phone are written
            // only when their lists are non-empty; otherwise the views keep the previous
            // customer's text.
            comapnyDetails = gson.fromJson(msg.obj.toString(), ComapnyDetails.class);
            if (comapnyDetails.getContent() != null) {
                compant_name.setText(comapnyDetails.getContent().getName());
                if (comapnyDetails.getContent().getAddresses() != null && comapnyDetails.getContent().getAddresses().size() > 0) {
                    compant_address.setText(comapnyDetails.getContent().getAddresses().get(0).getGpsAddress());
                }
                compant_client_name.setText(comapnyDetails.getContent().getCompany().getOperName());
                if (comapnyDetails.getContent().getConstants() != null
                        && comapnyDetails.getContent().getConstants().size() > 0
                        && comapnyDetails.getContent().getConstants().get(0).getInformation() != null
                        && comapnyDetails.getContent().getConstants().get(0).getInformation().size() > 0) {
                    compant_client_pahone.setText(comapnyDetails.getContent().getConstants().get(0).getInformation().get(0).getValue());
                }
                // The details panel fades in while the list sheet fades out and hides, the reverse
                // of comapnyClose.
                company_information.setVisibility(View.VISIBLE);
                rope = YoYo.with(Techniques.FadeInUp)
                        .duration(800)
                        .playOn(company_information);
                rope = YoYo.with(Techniques.FadeOutDown)
                        .duration(800)
                        .playOn(mScrollLayout);
                mScrollLayout.setVisibility(View.GONE);
            }
        } else if (msg.what == 103) {
            // Code 103 answers the add-to-route post; the server's msg field is shown as a toast.
            Toast.makeText(this, gson.fromJson(msg.obj.toString(), Result.class).getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 详情面板中各按钮的点击处理
     */
    @Override
    public void onComplete(RippleView rippleView) {
        // Every branch acts only once a 102 response has loaded details. The route and navigation
        // branches also need at least one address, because they read its first GPS value.
        int i = rippleView.getId();
        if (i == R.id.create_new_contact) {
            if (comapnyDetails != null && comapnyDetails.getContent() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", comapnyDetails.getContent().getCustomUuid());
                openActivity(AddContactPersonActivity.class,bundle);
            }
        } else if (i == R.id.create_new_address) {
            if (comapnyDetails != null && comapnyDetails.getContent() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", comapnyDetails.getContent().getCustomUuid());
                bundle.putString("type","1");
                openActivity(AddAddressActivity.class,bundle);
            }
        } else if (i == R.id.add_visiting_route) {
            if (comapnyDetails != null && comapnyDetails.getContent() != null
                    && comapnyDetails.getContent().getAddresses() != null && comapnyDetails.getContent().getAddresses().size() > 0) {
                showDialog("添加到线路中...");
                // The route body holds the customer name, UUID, company address and first address
                // GPS; the reply returns as code 103.
                Map<String,Object> map = new HashMap<>();
                map.put("customerName",comapnyDetails.getContent().getName());
                map.put("customerUuid",comapnyDetails.getContent().getCustomUuid());
                map.put("address",comapnyDetails.getContent().getCompany().getAddress());
                map.put("gps",comapnyDetails.getContent().getAddresses().get(0).getGps());
                myStringRequestPost("https://203.0.113.10:37777/api/customer-visit-route",map,toKen.get("access_token"),103);
            }
        } else if (i == R.id.navigate_to_this_client) {
            if (comapnyDetails != null && comapnyDetails.getContent() != null
                    && comapnyDetails.getContent().getAddresses() != null && comapnyDetails.getContent().getAddresses().size() > 0) {
                showGoodsDlg(this);
            }
        }
    }

    /**
     * Opens a full-width dialog with two navigation choices, both aimed at the customer's first
     * address GPS. The baidu choice passes only the destination. The gaode choice also passes the
     * current position from LocationHelper as the start point. Each choice dismisses the dialog
     * after launching.
     */
    public void showGoodsDlg(final Activity context) {
        BaseDialog.Builder builder = new BaseDialog
                .Builder(context)
                .setTheme(R.style.BaseDialogTheme_alpha)
                .setContentView(R.layout.pop_up_navigation)
                .setCancelable(true)
                .setTouchCancle(true)
                .setWidthPercent(1.0);
        final BaseDialog mDialog = builder.create();
        builder.getContentView().findViewById(R.id.baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.startBaiduMap(context, comapnyDetails.getContent().getAddresses().get(0).getGps().getLatitude(), comapnyDetails.getContent().getAddresses().get(0).getGps().getLongitude());
                mDialog.dismiss();
            }
        });
        builder.getContentView().findViewById(R.id.gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.startGaoDeMap(context, LocationHelper.getInstance().getLatitude(), LocationHelper.getInstance().getLongitude(),
                        comapnyDetails.getContent().getAddresses().get(0).getGps().getLatitude(),
                        comapnyDetails.getContent().getAddresses().get(0).getGps().getLongitude());
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }
}
