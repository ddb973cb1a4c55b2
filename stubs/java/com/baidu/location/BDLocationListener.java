/* Stand-in for the Baidu location SDK (com.baidu.location, vendor SDK, not served here): hears the
 * fixes of a LocationClient on the main thread. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
