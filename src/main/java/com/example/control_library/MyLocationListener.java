/*
 * Turns each location fix into a map with string keys and hands it to the ObtainGps given to the
 * constructor, through getGps. Common fields such as time, result code, coordinates, radius and
 * region are always put in. Extra fields and a Chinese description depend on the result type, and
 * each point of interest adds one entry keyed by its id.
 */
package com.example.control_library;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class MyLocationListener implements BDLocationListener {
    ObtainGps gps;
    public MyLocationListener(ObtainGps obtainGps){
        this.gps=obtainGps;
    }
    @Override
    public void onReceiveLocation(BDLocation location) {
        Map<String,Object> map=new HashMap<>();
        map.put("time",location.getTime());
        // The result code is stored as text, so receivers compare strings, not ints.
        map.put("errorCode",location.getLocType()+"");
        map.put("latitude",location.getLatitude());
        // Receivers must read the longitude under the key "lontitude" exactly.
        map.put("lontitude",location.getLongitude());
        map.put("radius",location.getRadius()+"");
        // String concatenation turns a null city into the text "null".
        map.put("city",location.getCity()+"");
        map.put("province",location.getProvince());
        map.put("district",location.getDistrict());
        // Result codes not listed below leave "describe" out of the map.
        if (location.getLocType() == BDLocation.TypeGpsLocation){// GPS定位结果
            map.put("speed",location.getSpeed()+"");
            map.put("satellite",location.getSatelliteNumber()+"");
            map.put("height",location.getAltitude()+"");
            map.put("direction",location.getDirection()+"");
            map.put("addr",location.getAddrStr());
            map.put("describe","gps定位成功");
        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation){// 网络定位结果
            map.put("addr",location.getAddrStr());
            map.put("operationers",location.getOperators()+"");
            map.put("describe","网络定位成功");
        } else if (location.getLocType() == BDLocation.TypeOffLineLocation){// 离线定位结果
            map.put("describe","离线定位成功，离线定位结果也是有效的");
        } else if (location.getLocType() == BDLocation.TypeServerError) {
            map.put("describe","服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            map.put("describe","网络不同导致定位失败，请检查网络是否通畅");
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            map.put("describe","无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
        }
        map.put("locationdescribe",location.getLocationDescribe());// 位置语义化信息
        List<Poi> list = location.getPoiList();// POI数据
        if (list != null) {
            // The count is stored as a string. POI entries use their ids as keys, so when two POIs
            // share an id, only the last one stays.
            map.put("poiliStize",list.size()+"");
            for (Poi p : list) {
                map.put(p.getId()+"",p.getId() + " " + p.getName() + " " + p.getRank());
            }
        }
        // Called on every fix whatever the result code, so the receiver must check errorCode
        // itself.
        gps.getGps(map);

    }
}
