/*
 * Process-wide singleton wrapping a Baidu LocationClient for one-shot location fixes. Callers get
 * the instance, call init with a Context, then call start, optionally with a listener; start does
 * nothing while no context is set. The client is built once and reused. Each result arrives in
 * MyBDLocationListener, which stops the client, fills the address and coordinate fields, publishes
 * a map to MyLocation, sets locationState and notifies the listener. Other code polls the getters,
 * isSuccess or isLocationing.
 */
package com.example.lovec.vintners.tool;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.example.data_library.MyLocation;
import com.example.data_library.tool.InitLocation;
import com.example.data_library.tool.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class LocationHelper {
    private static volatile LocationHelper instance;
    private Context ctx;
    private LocationClient mLocationClient = null;
    private LocationListener l;
    // 定位成功的对象接收类
    private BDLocation bdLocations;
    /**
     * start sets this to 3, and the callback then sets 1 or 2; it stays 0 until start runs with a
     * context.
     */
    private int locationState = 0; // 0:未定位，1：定位成功，2:定位失败，3:正在定位。
    private String city;
    private double longitude;
    private double latitude;
    private String street;
    private String province;
    private String district;



    public String getStreet() {
        return street;
    }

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
     * Double-checked locking; volatile on instance makes the unlocked first read see a fully
     * constructed object.
     */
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
     * A null context keeps the previous one; returning the singleton allows init(ctx).start().
     */
    public LocationHelper init(Context ctx) {
        if (ctx != null) {
            this.ctx = ctx;
        }
        return instance;
    }

    public void start() {
        start(null);
    }

    /**
     * The listener is replaced even when the client is already running, so the newest listener
     * gets the pending result; start() with no argument clears it to null.
     */
    public void start(LocationListener l) {
        if (ctx != null) {
            this.l = l;
            if (mLocationClient == null) {
                // The application context keeps the long-lived client from holding the passed
                // Activity.
                mLocationClient = new LocationClient(ctx.getApplicationContext());
                mLocationClient.registerLocationListener(new MyBDLocationListener());
                mLocationClient.setLocOption(InitLocation.getInstance().initLocation());
            }
            // If the client is already started, calling start again only swaps the listener and
            // leaves the state at 3.
            if (!mLocationClient.isStarted()) {
                locationState = 3;
                mLocationClient.start();
            }
        }
    }

    public void setLocationListener(LocationListener l) {
        this.l = l;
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
        return 3 == locationState;
    }

    public boolean isSuccess() {
        return 1 == locationState;
    }

    public interface LocationListener {
        void faild();

        void success();
    }

    private class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A result with an empty city counts as a failure even if it carries coordinates.
            if ((bdLocation == null) || (!StringUtils.isNotEmpty(bdLocation.getCity()))) {
                // Stopping after every result makes each start a single fix; a new fix needs
                // another start call.
                mLocationClient.stop();
                bdLocations = null;
                city = null;
                province = null;
                district = null;
                street = null;
                longitude = 0d;
                latitude = 0d;
                locationState = 2;
                LogUtils.e("定位失败");
                if (l != null) {
                    l.faild();
                }
            } else {
                mLocationClient.stop();
                bdLocations = bdLocation;
                city = bdLocation.getCity();
                province = bdLocation.getProvince();
                district = bdLocation.getDistrict();
                longitude = bdLocation.getLongitude();
                latitude = bdLocation.getLatitude();
                street = bdLocation.getStreet();
                Map<String, Object> maps = new HashMap<String, Object>();
                // Readers of MyLocation must use these exact keys; coordinates are stored as
                // strings, and street is not included.
                maps.put("city", city);
                maps.put("lontitude", String.valueOf(longitude));
                maps.put("latitude", String.valueOf(latitude));
                maps.put("province", province);
                maps.put("district", district);
                MyLocation.getInstance().setMapLocation(maps);
                locationState = 1;
                if (l != null) {
                    l.success();
                }
            }
        }


    }

    /**
     * Returns the same value as isSuccess and changes no state.
     */
    public boolean unInit() {
        return 1 == locationState;
    }
}
