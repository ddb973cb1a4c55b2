/*
 * Keeps a process-wide singleton around the Baidu LocationClient and caches the last fix. init
 * stores a context, and must run before start, because start returns early without one. On its
 * first call, start builds the client, registers the inner callback and applies options from
 * InitLocation. After that it only starts the client when it is idle and marks the state as START.
 * The callback stops the client after every result. On success it caches the address fields,
 * publishes them to MyLocation and notifies the single listener. On failure it clears the fields
 * and reports the failure.
 */
package com.example.data_library.tool;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.example.data_library.MyLocation;

import java.util.HashMap;
import java.util.Map;

public class LocationHelper {
    private LocationClient mLocationClient = null;
    /**
     * 定位到的地址
     */
    private BDLocation bdLocations;
    private String city;
    private String province;
    private String district;
    private String street;
    private double longitude;
    private double latitude;
    /**
     * 定位状态
     */
    private int locationState = 0;
    /**
     * 正在定位
     */
    public final static int START = 3;
    /**
     * 定位失败
     */
    public final static int FAILD = 2;
    /**
     * 定位成功
     */
    public final static int SUCCESS = 1;

    private Context ctx;
    private LocationListener l;


    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A null context is ignored and the earlier one is kept. The singleton is returned so calls
     * can be chained.
     */
    public LocationHelper init(Context context) {
        if (context != null) {
            this.ctx = context;
        }
        return instance;
    }

    public void start() {
        start(null);
    }

    public void start(LocationListener l) {
        if (ctx == null) return;
        // The listener is replaced on every call, even when the client is already running. start()
        // therefore drops any earlier listener.
        this.l = l;
        // The client and its callback are created once and reused by every later start.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(ctx.getApplicationContext());
            mLocationClient.registerLocationListener(new MyBDLocationListener());
            mLocationClient.setLocOption(InitLocation.getInstance().initLocation());
        }
        // If the client is already running, nothing restarts and the state is left unchanged.
        if (!mLocationClient.isStarted()) {
            locationState = START;
            mLocationClient.start();
        }
    }

    public void setLocationListener(LocationListener l) {
        this.l = l;
    }

    /**
     * 定位结果回调，成功时保存地址信息，失败时清空
     */
    private class MyBDLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A result counts as success only when its city passes StringUtils.isNotEmpty. A fix
            // with coordinates but no city is handled as a failure.
            if (bdLocation != null && StringUtils.isNotEmpty(bdLocation.getCity())) {
                // Stopping after each result makes every start produce one fix; the next start
                // call runs the client again.
                mLocationClient.stop();
                bdLocations = bdLocation;
                city = bdLocation.getCity();
                province = bdLocation.getProvince();
                district = bdLocation.getDistrict();

                longitude = bdLocation.getLongitude();
                latitude = bdLocation.getLatitude();
                street = bdLocation.getStreet();
                // Coordinates are stored as strings under the keys used here, including
                // "lontitude", and readers of MyLocation must use the same keys.
                Map<String, Object> maps = new HashMap<>();
                maps.put("city", city);
                maps.put("lontitude", String.valueOf(longitude));
                maps.put("latitude", String.valueOf(latitude));
                maps.put("province", province);
                maps.put("district", district);
                maps.put("street", street);
                MyLocation.getInstance().setMapLocation(maps);
                locationState = SUCCESS;
                if (l != null) l.success();
            } else {
                // On failure every cached field is reset, so the getters return null or 0 until
                // the next success.
                mLocationClient.stop();
                bdLocations = null;
                city = null;
                province = null;
                district = null;
                street = null;
                longitude = 0;
                latitude = 0;
                locationState = FAILD;
                if (l != null) l.faild();
            }
        }
    }

    public String getCity() {
        return city;
    }

    public int getLocationState() {
        return locationState;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public BDLocation getBdLocations() {
        return bdLocations;
    }

    public boolean isLocationing() {
        return START == locationState;
    }

    public boolean isSuccess() {
        return SUCCESS == locationState;
    }

    /**
     * Uses the same test as isSuccess and is true only after a successful fix.
     */
    public boolean unInit() {
        return SUCCESS == locationState;
    }

    public String getStreet() {
        return street;
    }

    /**
     * These setters overwrite the cached values until the next callback replaces them.
     */
    public void setStreet(String street) {
        this.street = street;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * 定位监听
     */
    public interface LocationListener {
        public void success();

        public void faild();
    }
}
