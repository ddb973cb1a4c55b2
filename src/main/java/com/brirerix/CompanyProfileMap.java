/*
 * Shows a company's addresses as markers on a Baidu map and opens a small window with the company
 * name and full address when a marker is tapped. initAfter reads a CompanyInformationContent from
 * the intent extras, centers the map at zoom 18 on the first address, then adds one marker for
 * each address that has coordinates. Each marker carries its address item in its extra-info bundle
 * under "marker", and the click listener reads it back from there to fill the window.
 */
package com.brirerix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.data_library.staff.oa.CompanyInformationContent;
import com.example.lovec.vintners.R;

import java.io.Serializable;

public class CompanyProfileMap extends BaseActivity {

    MapView mapView;
    BaiduMap mBaiduMap;
    Marker marker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    CompanyInformationContent content;
    LatLng point;

    @Override
    public int getLayoutResource() {
        String company_uuid = AuthorityBean.getInstance().getAuthority().getContent().getEmployee().getCompany_uuid();
        return R.layout.company_profile_map;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Requires the launching intent to carry a serialized CompanyInformationContent under
        // "content"; with no extras the getSerializable call throws.
        content = (CompanyInformationContent) getIntent().getExtras().getSerializable("content");
        mapView = (MapView) findViewById(R.id.company_map);
        mBaiduMap = mapView.getMap();

        // Stays null when the address list is empty, and that null is what gets passed to
        // newMapStatus here and again for the final animation.
        MapStatus mMapStatus = null;
        if (content.getAddress_items().size() > 0) {

            // Only the first address decides the initial center; if it lacks address info or
            // either coordinate, point stays null and the status is built with a null target.
            if (null != content.getAddress_items().get(0).getAddress_info() && null != content.getAddress_items().get(0).getAddress_info().getLatitude() && null != content.getAddress_items().get(0).getAddress_info().getLongitude()) {
                point = new LatLng(content.getAddress_items().get(0).getAddress_info().getLatitude(), content.getAddress_items().get(0).getAddress_info().getLongitude());
            }
            mMapStatus = new MapStatus.Builder()
                    .zoom(18f)//缩放比例
                    .target(point)//地图中心点
                    .build();
        }

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The status is applied at once here, then applied again as an animation after the markers
        // are added.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Turns on the my-location layer in NORMAL mode; the true flag enables direction and the
        // null leaves the SDK's default location icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(com.example.brirerix.R.mipmap.baidumap_ico_poi_on);
        //构建MarkerOption
        OverlayOptions option = null == point ? null : new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker,并显示
        if (content.getAddress_items().size() > 0 && null != point) {
            // The bundle ties this marker to its address item so onMarkerClick can tell which
            // address was tapped; the marker field is overwritten by each added marker.
            marker = (Marker) mBaiduMap.addOverlay(option);
            Bundle bundles = new Bundle();
            bundles.putSerializable("marker", content.getAddress_items().get(0));
            marker.setExtraInfo(bundles);
        }
        if (content.getAddress_items().size() > 1) {
            // Starts at 1 because the first address was handled above. Like the first, items without
            // address info or coordinates are skipped. point ends holding the last added address.
            for (int i = 1; i < content.getAddress_items().size(); i++) {
                if (null == content.getAddress_items().get(i).getAddress_info() || null == content.getAddress_items().get(i).getAddress_info().getLatitude() || null == content.getAddress_items().get(i).getAddress_info().getLongitude()) {
                    continue;
                }
                point = new LatLng(content.getAddress_items().get(i).getAddress_info().getLatitude(), content.getAddress_items().get(i).getAddress_info().getLongitude());
                option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);

                marker = (Marker) mBaiduMap.addOverlay(option);
                Bundle bundless = new Bundle();
                bundless.putSerializable("marker", content.getAddress_items().get(i));
                marker.setExtraInfo(bundless);
            }
        }

        // mMapStatus was built from the first address before the loop, so the loop's later changes
        // to point do not move the final center.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mapStatusUpdate);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The bean's address info is read without a null check; every marker added above
                // came from an item that had address info.
                CompanyInformationContent.AddressItemsBean bean = (CompanyInformationContent.AddressItemsBean) marker.getExtraInfo().get("marker");
                //创建InfoWindow展示的view
                View contentView = LayoutInflater.from(CompanyProfileMap.this).inflate(R.layout.company_profile_map_address, null);
                TextView company_name = (TextView) contentView.findViewById(R.id.pop_company_name);
                TextView company_address = (TextView) contentView.findViewById(R.id.pop_company_address);
                company_name.setText(content.getCompany());
                String ProvinceName = bean.getAddress_info().getProvinceName() == null ? "" : bean.getAddress_info().getProvinceName();
                String CityName = bean.getAddress_info().getCityName() == null ? "" : bean.getAddress_info().getCityName();
                // Province, city and area are joined with no separator and a null part becomes
                // empty; for example "Zhejiang", null, "Xihu" and "Road 1" give "ZhejiangXihuRoad
                // 1".
                company_address.setText(ProvinceName + CityName + (bean.getAddress_info().getAreaName() == null ? "" : bean.getAddress_info().getAreaName()) + bean.getAddress_info().getAddress());

                //   创建InfoWindow的点击事件监听者
                InfoWindow.OnInfoWindowClickListener listener = null;
                //创建View变为BitmapDescription
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromView(contentView);

                listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {
                        // Tapping the shown window closes it.
                        mBaiduMap.hideInfoWindow();
                    }
                };

                // A y offset of 0 anchors the window at the marker's own position, and the
                // rendered view becomes its bitmap.
                InfoWindow infoWindow = new InfoWindow(bitmap, marker.getPosition(), 0, listener);
                //InfoWindow显示在mMapView上
                mBaiduMap.showInfoWindow(infoWindow);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }
}
