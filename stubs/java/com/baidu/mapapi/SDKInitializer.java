/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): the SDK's start-up
 * call. The stand-in has no key check, native library or tile cache to set up. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        // nothing to set up
    }
}
