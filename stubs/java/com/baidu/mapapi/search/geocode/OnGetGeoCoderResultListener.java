/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): hears a GeoCoder's
 * results on the main thread. */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
