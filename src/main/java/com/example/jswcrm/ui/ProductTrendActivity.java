/*
 * Loads the flow of one product from the server and draws it on a Baidu map: each reported spot
 * becomes a typed marker, each chain of spots becomes a dotted polyline, and the camera is centred
 * and zoomed to cover them. initAfter reads goodsCode, channel and companyId from the launching
 * Intent, sets up the map and sends request 100. onHandleMessage parses the JSON reply, builds the
 * overlays, fills the four type counters and moves the camera. The bounding-box fields, counters,
 * points and colors are shared state filled during that single pass over the reply. Lifecycle
 * callbacks are forwarded to the MapView, and a click on the bottom button closes the screen.
 */
package com.example.jswcrm.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.base_library.BaseActivity;
import com.example.jswcrm.R;
import com.example.jswcrm.bean.GeoHasher;
import com.example.jswcrm.json.gps.ClientGpsContent;
import com.example.jswcrm.json.productTrend.ProductTrend;
import com.example.jswcrm.json.productTrend.ProductTrendContent;
import com.example.jswcrm.json.productTrend.ProductTrendSpot;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品流向图
 */

public class ProductTrendActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapStatusChangeListener {
    /**
     * Query values taken from the launching Intent and sent as URL parameters in initAfter.
     */
    String goodsCode;
    String companyId;
    String channel;

    LinearLayout bottom_data;
    ImageView bottom_button;

    TextView tv_manufactor; //厂家
    TextView tv_distributor;//经销商
    TextView tv_terminal;//终端
    TextView tv_consumer;//消费者

    MapView mapView;//百度地图对像
    BaiduMap mBaiduMap;//百度地图对像
    com.baidu.mapapi.map.MyLocationConfiguration.LocationMode mCurrentMode;

    Marker markertb;
    /**
     * Bounding box of all plotted spots. A minLatitude of 0.0 means the box is not seeded yet, so
     * the first spot whose latitude is not "0" sets both minimums.
     */
    Double minLatitude = 0.0, maxLatitude = 0.0;
    Double minLongitude = 0.0, maxLongitude = 0.0;


    /**
     * Per-type tallies accumulated over the whole response and shown in the four text views once
     * parsing ends.
     */
    Integer manufactor = 0;//厂家数量
    Integer distributor = 0;//经销商数量
    Integer terminal = 0;//终端数量
    Integer consumer = 0;//消费者数量


    /**
     * Points and matching colours of the chain being walked. Both lists gain one entry per spot,
     * so their lengths stay equal, and both are cleared after each chain so that each chain is
     * drawn as its own line.
     */
    List<LatLng> points = new ArrayList<LatLng>();
    List<Integer> colors = new ArrayList<Integer>();//折线颜色

    @Override
    public int getLayoutResource() {
        return R.layout.activity_product_trend;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        // Expects the launching Intent to carry extras; these three strings become the query
        // parameters of the request below.
        Bundle bundle = getIntent().getExtras();
        goodsCode = bundle.getString("goodsCode");
        companyId = bundle.getString("companyId");
        channel = bundle.getString("channel");
        //===============================基础设置
        bottom_data = (LinearLayout) getView(R.id.bottom_data);
        bottom_button = (ImageView) getView(R.id.bottom_button);
        bottom_button.setOnClickListener(this);
        //===============================基础数据
        tv_manufactor = (TextView) getView(R.id.tv_manufactor);
        tv_distributor = (TextView) getView(R.id.tv_distributor);
        tv_terminal = (TextView) getView(R.id.tv_terminal);
        tv_consumer = (TextView) getView(R.id.tv_consumer);
        //==============================地图设置
        //获取地图控件引用
        mapView = (MapView) getView(R.id.baidu_mapView);
        //---------------百度地图基础设置-------------------
        mBaiduMap = mapView.getMap();
        //隐藏放大缩小控件
        mapView.showZoomControls(false);
        //地图类型
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置放大等级
        MapStatus mMapStatus = new MapStatus.Builder().zoom(16).build();
        // Initial zoom 16 applies until data arrives; toUpdate later replaces it with a fitted
        // centre and zoom.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
        //地图状态改变事件
        mBaiduMap.setOnMapStatusChangeListener(this);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //地图定位模式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        //==============================获取数据
        showDialog("数据获取中...");
        // Request code 100 ties this call to the matching branch in onHandleMessage, which also
        // dismisses the dialog shown above.
        myStringRequest("https://api.tradeflow.example/public/logistics/flow?type=2&goodsCode=" + goodsCode + "&channel=" + channel + "&companyId=" + companyId, 100);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Runs for every message, so the loading dialog closes even when the reply is empty or
        // carries another code.
        dismissDialog();
        if (msg.what == 100) {

            Gson gson = new Gson();
            ProductTrend productTrend = gson.fromJson(msg.obj.toString(), ProductTrend.class);

            // Only a reply with at least one chain draws anything; otherwise the counters stay at
            // 0 and the map keeps its initial status.
            if (productTrend.getContent() != null &&
                    productTrend.getContent().getList() != null &&
                    productTrend.getContent().getList().size() > 0) {


                // options and overlays grow in step, one entry per marker, so index i in one
                // matches index i in the other after addOverlays.
                List<OverlayOptions> options = new ArrayList<OverlayOptions>();//标记
                List<Overlay> overlays = new ArrayList<Overlay>();//标记的额外数据

                // Each inner list is one chain of spots in order; its spots become markers and,
                // when two or more spots are collected, one polyline.
                for (ArrayList<ProductTrendSpot> productTrendSpotList : productTrend.getContent().getList()) {
                    for (int index = 0; index < productTrendSpotList.size(); index++) {

                        // Seeds the minimums from the first spot whose latitude is not the string
                        // "0", so later comparisons start from a real coordinate instead of 0.0.
                        if (minLatitude == 0.0 && !productTrendSpotList.get(index).getLatitude().equals("0")) {
                            minLatitude = Double.valueOf(productTrendSpotList.get(index).getLatitude());
                            minLongitude = Double.valueOf(productTrendSpotList.get(index).getLongitude());
                        }

                        // A manufacturer spot with latitude "0" ends this chain at once: it and
                        // every later spot in the chain get no marker and no point, while points
                        // already collected are still drawn below.
                        if (productTrendSpotList.get(index).getType().equals("厂家") &&
                                productTrendSpotList.get(index).getLatitude().equals("0")) {

                            break;

                        }

                        // Spots with latitude "0" are kept out of the minimum tests so that a
                        // missing position cannot pull the box down to zero.
                        if (!productTrendSpotList.get(index).getLatitude().equals("0") &&
                                minLatitude > Double.valueOf(productTrendSpotList.get(index).getLatitude())) {//最小纬度

                            minLatitude = Double.valueOf(productTrendSpotList.get(index).getLatitude());

                        }

                        if (maxLatitude < Double.valueOf((productTrendSpotList.get(index).getLatitude()))) {//最大纬度

                            maxLatitude = Double.valueOf(productTrendSpotList.get(index).getLatitude());

                        }

                        if (!productTrendSpotList.get(index).getLatitude().equals("0") &&
                                minLongitude > Double.valueOf(productTrendSpotList.get(index).getLongitude())) {//最小经度

                            minLongitude = Double.valueOf(productTrendSpotList.get(index).getLongitude());

                        }

                        if (maxLongitude < Double.valueOf(productTrendSpotList.get(index).getLongitude())) {//最大经度

                            maxLongitude = Double.valueOf(productTrendSpotList.get(index).getLongitude());

                        }

                        //定义Maker坐标点
                        LatLng point = new LatLng(Double.valueOf(productTrendSpotList.get(index).getLatitude()), Double.valueOf(productTrendSpotList.get(index).getLongitude()));
                        BitmapDescriptor bitmap = null;

                        // The type picks the icon, the counter and the line colour; any type other
                        // than the three named ones is counted as a consumer.
                        if (productTrendSpotList.get(index).getType().equals("厂家")) {
                            manufactor++;
                            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.cj_dian);
                            colors.add(Color.parseColor("#159B08"));
                        } else if (productTrendSpotList.get(index).getType().equals("经销商")) {
                            distributor++;
                            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.jxs_dian);
                            colors.add(Color.parseColor("#E55611"));
                        } else if (productTrendSpotList.get(index).getType().equals("终端")) {
                            terminal++;
                            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.zd_dian);
                            colors.add(Color.parseColor("#1394DD"));
                        } else {
                            consumer++;
                            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.xfz_dian);
                            colors.add(Color.parseColor("#E52A43"));
                        }

                        // Added after the type branch, which always appends one colour, so points
                        // and colors keep equal lengths for colorsValues.
                        points.add(new LatLng(Double.valueOf(productTrendSpotList.get(index).getLatitude()), Double.valueOf(productTrendSpotList.get(index).getLongitude())));
                        //构建MarkerOption，用于在地图上添加Marker
                        OverlayOptions option = new MarkerOptions()
                                .position(point)
                                .icon(bitmap)
                                .animateType(MarkerOptions.MarkerAnimateType.drop);//动画由掉地里
                        //在地图上添加Marker，并显示
                        options.add(option);
                        //为了是实现数据与表示同步每一个Marker拥有一个ProductTrendSpot
                        Bundle bundles = new Bundle();
                        // Attaches the spot itself under key "marker"; this Overlay only carries
                        // the Bundle until the real markers exist.
                        bundles.putSerializable("marker", productTrendSpotList.get(index));
                        Overlay overlay = new Overlay() {
                            @Override
                            public void setExtraInfo(Bundle bundle) {
                                super.setExtraInfo(bundle);
                            }
                        };
                        overlay.setExtraInfo(bundles);
                        overlays.add(overlay);
                    }
                    //绘制线
                    if (colors.size() > 1) {
                        // One colour per point, dashed, width 10. Example: a chain of
                        // manufacturer, distributor and terminal gives three points coloured
                        // #159B08, #E55611 and #1394DD.
                        OverlayOptions ooPolyline = new PolylineOptions().width(10).colorsValues(colors).points(points).dottedLine(true);
                        //添加在地图中
                        Polyline polyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
                    }

                    // Clearing here keeps the chains apart; without it the next chain's line would
                    // continue from this chain's last point.
                    colors.clear();
                    points.clear();

                }

                // Adds all markers in one call; the loop then copies each stored Bundle onto the
                // returned overlay at the same index, relying on the returned list following the
                // order of options.
                List<Overlay> overlayss = mBaiduMap.addOverlays(options);
                for (int i = 0; i < overlayss.size(); i++) {
                    overlayss.get(i).setExtraInfo(overlays.get(i).getExtraInfo());
                }
                tv_manufactor.setText(String.valueOf(manufactor));//厂家
                tv_distributor.setText(String.valueOf(distributor));//经销商
                tv_terminal.setText(String.valueOf(terminal));//终端
                tv_consumer.setText(String.valueOf(consumer));//消费者


                //=====================地图缩放
                LatLng minlatLng = new LatLng(minLatitude, minLongitude);
                LatLng maxlatLng = new LatLng(maxLatitude, maxLongitude);
                Double distance = DistanceUtil.getDistance(minlatLng, maxlatLng);
                // The centre is the midpoint of the box. Example: min (30.0, 120.0) and max (30.2,
                // 120.4) give centre (30.1, 120.2); half of the corner-to-corner distance goes to
                // GeoHasher.myZoom to pick the zoom level.
                LatLng point = new LatLng(((maxLatitude - minLatitude) / 2 + minLatitude), (maxLongitude - minLongitude) / 2 + minLongitude);
                toUpdate(point.latitude, point.longitude, GeoHasher.myZoom(distance / 2));

            }

        }

    }

    /**
     * Animates the map to the given centre; the third argument is applied as the zoom level.
     */
    void toUpdate(double lat, double lng, int distance) {
        LatLng cenpt = new LatLng(lat, lng);
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(distance).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle calls to pause and resume its own rendering.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The location layer is switched off while the map is still alive, then the MapView is
        // destroyed, and super.onDestroy runs last.
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        // Only bottom_button registers this listener, so a click here always closes the screen.
        finish();

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        //改变任务书图标
        if (markertb != null) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.jxszuobiao);
            markertb.setIcon(bitmap);
        }

        ClientGpsContent clientGpsContent = (ClientGpsContent) marker.getExtraInfo().get("marker");

        // Returning true consumes the click, so the map skips its default marker handling.
        return true;


    }

    //开始移动缩放
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    //开始移动缩放
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    //移动缩放中
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    //结束移动缩放
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }


}
