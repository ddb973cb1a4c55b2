/*
 * Works out a location for the caller and hands it back through GPSCallback, trying three sources
 * in turn. First is the shared MyLocation map, used when it has a "city" key, whose fields are
 * copied into the given LocationListener_ store. Next are the values already in that store, used
 * when city, lontitude and latitude are all non-empty. Last, a new MyLocationListener is started,
 * and its getGps callback fills both the shared map and the store. The callback runs at once in
 * the first two cases and later, or not at all, in the third.
 */
package com.example.lovec.vintners.method;

import com.example.control_library.MyLocationListener;
import com.example.control_library.ObtainGps;
import com.example.data_library.MyLocation;
import com.example.lovec.vintners.myinterface.LocationListener_;

import java.util.Map;

/**
 * Description:单例模式获得GPS定位的地址
 */
public class ReturnGPSAddress {

    /**
     * Private, so getInstance is the only way to get an object.
     */
    private  ReturnGPSAddress(){}
    public interface GPSCallback{
        void callback(LocationListener_ location);
    }

    /**
     * The JVM initialises this holder only when getInstance first reads it, so the single instance
     * is created lazily without explicit locking.
     */
    private static class SingletonHolder{
        private static ReturnGPSAddress instance = new ReturnGPSAddress();
    }

    public static ReturnGPSAddress getInstance() {
        return SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("ReturnGPSAddress");
    }

    /**
     * The callback receives the same LocationListener_ object that was passed in, after any
     * update. If the third branch's map lacks lontitude, latitude or city, the callback is never
     * called.
     */
    public void getGPSAddress(final LocationListener_ location, final GPSCallback callback){
        //先判断APP启动service是否获取GPS定位信息
        if (MyLocation.getInstance().getMapLocation() != null
                && MyLocation.getInstance().getMapLocation().containsKey("city")){
            // 如果包含城市信息(Map转STRING，不为空)
            location.clear();
            // The store is cleared first so a key missing from the map leaves no older value
            // behind. Each get is cast to String, so the map's values must be strings or null.
            location.edit()
                    .city().put((String) MyLocation.getInstance().getMapLocation().get("city"))
                    .latitude().put((String) MyLocation.getInstance().getMapLocation().get("latitude"))
                    .lontitude().put((String) MyLocation.getInstance().getMapLocation().get("lontitude"))
                    .province().put((String) MyLocation.getInstance().getMapLocation().get("province"))
                    .district().put((String) MyLocation.getInstance().getMapLocation().get("district")).apply();
            // Synchronous here: the callback runs on the caller's thread before getGPSAddress
            // returns.
            callback.callback(location);
        }else if (!location.city().getOr("").equals("") && !location.lontitude().getOr("").equals("") && !location.latitude().getOr("").equals("")){
            // 如果sp本地文件存储的地址信息(Map转STRING，不为空)
            callback.callback(location);
        }else {
            // 分别为都没有数据的情况
            // 新建定位监听来获取定位信息
            new MyLocationListener(new ObtainGps() {
                @Override
                public void getGps(Map<String, Object> map) {
                    // Saving the fresh map into MyLocation makes later calls take the first branch
                    // instead of starting another listener.
                    MyLocation.getInstance().setMapLocation(map);
                    // This check is stricter than the first branch, which only looks for "city":
                    // all three keys must be present before anything is written or the callback
                    // fires.
                    if (MyLocation.getInstance().getMapLocation() != null && MyLocation.getInstance().getMapLocation().containsKey("lontitude")
                            && MyLocation.getInstance().getMapLocation().containsKey("latitude")
                            && MyLocation.getInstance().getMapLocation().containsKey("city")){
                        location.clear();
                        location.edit()
                                .city().put((String) MyLocation.getInstance().getMapLocation().get("city"))
                                .latitude().put((String) MyLocation.getInstance().getMapLocation().get("latitude"))
                                .lontitude().put((String) MyLocation.getInstance().getMapLocation().get("lontitude"))
                                .province().put((String) MyLocation.getInstance().getMapLocation().get("province"))
                                .district().put((String) MyLocation.getInstance().getMapLocation().get("district")).apply();
                        callback.callback(location);
                    }
                }
            });
        }
    }
}
