/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): reverse geocoding
 * through the platform's android.location.Geocoder (when the device has one) on a worker thread;
 * the result goes to the listener set at the time it arrives, on the main thread. Without a
 * geocoder or an answer the result has no address parts and no places. */
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private static final int MAX_RESULTS = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Starts the lookup; false if it cannot start (no point, or destroyed). */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final LatLng point = option.location;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ReverseGeoCodeResult result = lookUp(point);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        OnGetGeoCoderResultListener l = listener;
                        if (!destroyed && l != null) {
                            l.onGetReverseGeoCodeResult(result);
                        }
                    }
                });
            }
        }).start();
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static ReverseGeoCodeResult lookUp(LatLng point) {
        List<Address> addresses = null;
        Context context = applicationContext();
        if (context != null && Geocoder.isPresent()) {
            try {
                addresses = new Geocoder(context, Locale.CHINA).getFromLocation(point.latitude, point.longitude, MAX_RESULTS);
            } catch (Exception e) {
                addresses = null;
            }
        }
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        List<PoiInfo> pois = new ArrayList<>();
        if (addresses != null && !addresses.isEmpty()) {
            Address first = addresses.get(0);
            detail.province = first.getAdminArea();
            detail.city = first.getLocality() != null ? first.getLocality() : first.getSubAdminArea();
            detail.district = first.getSubLocality();
            detail.street = first.getThoroughfare();
            detail.streetNumber = first.getSubThoroughfare();
            for (Address address : addresses) {
                PoiInfo poi = new PoiInfo();
                poi.name = address.getFeatureName();
                poi.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                poi.location = address.hasLatitude() && address.hasLongitude()
                        ? new LatLng(address.getLatitude(), address.getLongitude()) : point;
                pois.add(poi);
            }
        }
        return new ReverseGeoCodeResult(detail, pois);
    }

    /** The application's context, found through the platform's current-application hook. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
