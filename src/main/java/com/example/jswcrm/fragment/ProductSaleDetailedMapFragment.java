/*
 * Draws a product's sales area on a Baidu map and frames the camera around it. initAfter reads the
 * area string from the fragment arguments, mySplit cuts it into regions, and paintingRegion adds
 * one filled polygon per region while collecting every vertex into latLngAll. getCenterPoint then
 * takes the midpoint of those vertices' bounding box and the farthest vertex distance from it.
 * toUpdate animates the map to that centre at a zoom derived from the distance. Gestures are
 * turned off, so the user cannot pan or zoom away from this framing.
 */
package com.example.jswcrm.fragment;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.base_library.BaseFragment;
import com.example.jswcrm.R;
import com.example.jswcrm.bean.GeoHasher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 产品销售的产品详细信息的地图
 */

public class ProductSaleDetailedMapFragment extends BaseFragment {
    MapView baidu_mapView;
    BaiduMap mBaiduMap;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_product_sale_detailed_map;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        scaleArea = getArguments().getString("scaleArea");
        baidu_mapView = (MapView) findViewById(R.id.baidu_mapView);
        mBaiduMap = baidu_mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // mySplit must run first, because getCenterPoint reads latLngAll and only paintingRegion
        // fills it.
        mySplit();
        getCenterPoint(latLngAll);
    }

    /**
     * Every vertex of every drawn region, in parse order; used only to frame the map.
     */
    ArrayList<LatLng> latLngAll = new ArrayList<>();

    public void mySplit() {
        // Regions are separated by "#". A region containing "X" is checked first, so one that also
        // contains "D" is treated as an X region, and a region with neither letter is not drawn.
        // In both branches the first two characters are dropped and the rest is split on ";" into
        // points.
        String[] region = scaleArea.split("#");
        for (int i = 0; i < region.length; i++) {
            if (region[i].contains("X")) {
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(region[i].substring(2).split(";")));
                paintingRegion(arrayList, "x");
            } else if (region[i].contains("D")) {
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(region[i].substring(2).split(";")));
                paintingRegion(arrayList, "d");
            }
        }

    }

    void paintingRegion(ArrayList<String> arrayList, String
            color) {
        List<LatLng> pts = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            // Each point is "longitude,latitude", so index 1 goes to the latitude argument:
            // "116.3,39.9" gives LatLng(39.9, 116.3). A point without a comma, or with non-numeric
            // text, throws here.
            String[] ll = arrayList.get(i).split(",");
            LatLng latLng = new LatLng(Double.valueOf(ll[1]), Double.valueOf(ll[0]));
            pts.add(latLng);
            latLngAll.add(latLng);
        }

        // 构建用户绘制多边形的Option对象
        OverlayOptions polygonOption = new PolygonOptions()
                .points(pts)
                .fillColor(0XAAAAD0F5)
                .stroke(new Stroke(2, 0XAAAAD0F5));
        // 在地图上添加多边形Option，用于显示
        mBaiduMap.addOverlay(polygonOption);
    }


    /**
     * The zoom comes from a quarter of the farthest-vertex distance passed through
     * GeoHasher.myZoom, truncated to an int.
     */
    void toUpdate(LatLng latLng, Double distance) {
        LatLng cenpt = new LatLng(latLng.latitude, latLng.longitude);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(GeoHasher.myZoom(distance / 4.0).intValue())
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }

    @Override
    protected void lazyLoad() {

    }

    String scaleArea;

    public ProductSaleDetailedMapFragment() {
    }

    /**
     * Stores the area in the arguments bundle rather than in a field, so initAfter reads it
     * through getArguments.
     */
    public ProductSaleDetailedMapFragment(String scaleArea) {
        Bundle arguments = new Bundle();
        arguments.putString("scaleArea", scaleArea);
        setArguments(arguments);
    }

    public void getCenterPoint(ArrayList<LatLng> latLngs) {
        if (latLngs.isEmpty()) { // no sales area: the map keeps its default view
            return;
        }
        Double 纬度最大 = 0.0;
        Double 纬度最小 = latLngs.get(0).latitude;
        Double 经度最大 = 0.0;
        Double 经度最小 = latLngs.get(0).longitude;

        for (int i = 0; i < latLngs.size(); i++) {
            if (latLngs.get(i).latitude >= 纬度最大) {
                纬度最大 = latLngs.get(i).latitude;
            }
            if (latLngs.get(i).latitude <= 纬度最小) {
                纬度最小 = latLngs.get(i).latitude;
            }
            if (latLngs.get(i).longitude >= 经度最大) {
                经度最大 = latLngs.get(i).longitude;
            }
            if (latLngs.get(i).longitude <= 经度最小) {
                经度最小 = latLngs.get(i).longitude;
            }
        }

        // Centre of the bounding box: latitudes 39.9 to 40.0 and longitudes 116.3 to 116.4 give
        // (39.95, 116.35).
        Double latitude = 纬度最小 + (纬度最大 - 纬度最小) / 2;
        Double longitude = 经度最小 + (经度最大 - 经度最小) / 2;

        LatLng latLng = new LatLng(latitude, longitude);
        //设置最大距离
        Double distance = 0.0;
        // Keeps the largest straight-line distance from the centre to any vertex; this radius
        // drives the zoom in toUpdate.
        for (int i = 0; i < latLngs.size(); i++) {
            if (distance <= DistanceUtil.getDistance(latLng, latLngs.get(i))) {
                distance = DistanceUtil.getDistance(latLng, latLngs.get(i));
            }
        }
        toUpdate(new LatLng(latitude, longitude), distance);
    }
}
