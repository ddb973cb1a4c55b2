package com.bridetia.singlehelper.trac;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.bridetia.statichelper.BridgeHelper;
import com.bridetia.statichelper.Requests;
import com.example.data_library.tool.InitLocation;

/**
 * Tracks the signed-in member's position while signed in. requestStart asks the server whether
 * tracking is set up for the member (outer-config check); if so it locates every TRAC_SPAN ms and
 * keeps the last fix. stopTrac (sign-out) stops it.
 */
public class TracHelper {

    /**
     * Interval between two fixes while tracking, in milliseconds.
     */
    public static final int TRAC_SPAN = 60000;

    private static final TracHelper ourInstance = new TracHelper();

    public static TracHelper getInstance() {
        return ourInstance;
    }

    private boolean running;
    private LocationClient locationClient;
    private BDLocation lastLocation;
    private final BDLocationListener listener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                lastLocation = bdLocation;
            }
        }
    };

    private TracHelper() {
    }

    /**
     * Starts tracking if the server's config allows it. A second call while started does nothing.
     */
    public synchronized void requestStart() {
        if (running) {
            return;
        }
        running = true;
        Requests.tracConfig(new HResponse() {
            @Override
            public void onResponse(String body) {
                // errCode 0 means tracking is configured; any other reply leaves it off.
                if (Requests.checkData(body) != null) {
                    startLocating();
                }
            }
        });
    }

    /**
     * Stops tracking and forgets the last fix.
     */
    public synchronized void stopTrac() {
        running = false;
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(listener);
            locationClient.stop();
            locationClient = null;
        }
        lastLocation = null;
    }

    /**
     * The last fix while tracking, or null.
     */
    public BDLocation getLastLocation() {
        return lastLocation;
    }

    private synchronized void startLocating() {
        Application application = BridgeHelper.getApplication();
        // Stopped while the config was loading, or no application context to locate with.
        if (!running || locationClient != null || application == null) {
            return;
        }
        locationClient = new LocationClient(application);
        locationClient.registerLocationListener(listener);
        locationClient.setLocOption(InitLocation.getInstance().initLocation(TRAC_SPAN));
        locationClient.start();
    }
}
