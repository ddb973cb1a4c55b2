/* Stand-in for the Baidu location SDK (com.baidu.location, vendor SDK, not served here). There is no
 * positioning service behind it: a started client reports nothing until a fix is set with the
 * stand-in's own setStandInFix (e.g. by a test or a debug screen); from then on every started client
 * hears that fix on the main thread, once per start() (a scan span below 1000) or every scan span
 * (LocationClientOption). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static volatile BDLocation standInFix;
    private static final Set<LocationClient> STARTED =
            Collections.newSetFromMap(new WeakHashMap<LocationClient, Boolean>());

    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation fix = standInFix;
            if (fix != null) {
                BDLocation location = new BDLocation(fix);
                if (location.getTime() == null) {
                    location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                }
                if (!option.isNeedAddress()) {
                    location.clearAddress();
                }
                if (!option.isNeedLocationDescribe()) {
                    location.setLocationDescribe(null);
                }
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
                if (option.getScanSpan() < 1000) {
                    // one fix per start(): the client waits for no later fix
                    synchronized (STARTED) {
                        STARTED.remove(LocationClient.this);
                    }
                }
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.removeCallbacks(this);
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    /**
     * Sets the position every started client reports from now on (null: no fix, clients go
     * quiet). Not part of the vendor API.
     */
    public static void setStandInFix(BDLocation fix) {
        standInFix = fix == null ? null : new BDLocation(fix);
        List<LocationClient> clients;
        synchronized (STARTED) {
            clients = new ArrayList<>(STARTED);
        }
        if (fix != null) {
            for (LocationClient client : clients) {
                client.handler.post(client.report);
            }
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    /** Starts the client; a client that is started already is asked for one more fix. */
    public void start() {
        started = true;
        synchronized (STARTED) {
            STARTED.add(this);
        }
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
        synchronized (STARTED) {
            STARTED.remove(this);
        }
    }

    public boolean isStarted() {
        return started;
    }
}
