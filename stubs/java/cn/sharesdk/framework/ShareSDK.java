/* Stand-in for ShareSDK (cn.sharesdk, not served here): there are no share platforms behind it. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private static boolean initialized;

    public static void initSDK(Context context) {
        initialized = true;
    }

}
