package com.example.base_library.stack;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Application-wide event bus registry. Screens register in onCreate and unregister in onDestroy;
 * the bus holds its subscribers weakly so a missed unregister does not leak a screen.
 */
public class BusProvider {
    private final Map<Object, Boolean> subscribers = Collections.synchronizedMap(new WeakHashMap<Object, Boolean>());

    private BusProvider() {
    }

    public static BusProvider getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final BusProvider instance = new BusProvider();
    }

    public void register(Object subscriber) {
        if (subscriber != null) {
            subscribers.put(subscriber, Boolean.TRUE);
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber != null) {
            subscribers.remove(subscriber);
        }
    }
}
