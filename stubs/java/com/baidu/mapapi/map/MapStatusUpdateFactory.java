/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): makes map status
 * changes. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    /** Moves to status's centre and zoom (those it has); null changes nothing. */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        if (status == null) {
            return new MapStatusUpdate(null, null);
        }
        return new MapStatusUpdate(status.target, status.hasZoom ? Float.valueOf(status.zoom) : null);
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(target, zoom);
    }
}
