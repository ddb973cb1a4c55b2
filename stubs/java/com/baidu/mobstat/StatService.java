/* Stand-in for the Baidu statistics SDK (com.baidu.mobstat, vendor SDK, not served here). Nothing is
 * collected or sent anywhere: the settings are kept and, with debug on, logged. */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";
    private static boolean debugOn;
    private static String appChannel;
    private static SendStrategyEnum sendStrategy;

    private StatService() {
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel) {
        appChannel = channel;
        log("channel " + channel);
    }

    /** exceptionFlags: which crashes would be reported (none are, here). */
    public static void setOn(Context context, int exceptionFlags) {
        log("on, exception flags " + exceptionFlags);
    }

    public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int timeInterval,
                                          boolean onlyWifi) {
        sendStrategy = strategy;
        log("send strategy " + strategy + " every " + timeInterval + (onlyWifi ? " on wifi" : ""));
    }

    private static void log(String message) {
        if (debugOn) {
            Log.d(TAG, message + " (statistics are not sent by this stand-in)");
        }
    }
}
