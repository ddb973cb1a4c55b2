/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): what a reverse
 * geocoding asks about: one point. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
