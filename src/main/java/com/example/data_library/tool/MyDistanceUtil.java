package com.example.data_library.tool;

import com.example.data_library.MyLocation;

import java.util.Map;

/**
 * Straight-line distances in metres between two points given in degrees.
 */
public class MyDistanceUtil {

    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Distance from the last located position (MyLocation, filled by LocationHelper) to the given
     * point. Returns 0 when no position has been located yet.
     */
    public static double myDistance(double latitude, double longitude) {
        Map<String, Object> location = MyLocation.getInstance().getMapLocation();
        if (location == null) {
            return 0;
        }
        try {
            // LocationHelper stores both values as strings, the longitude under "lontitude".
            double myLatitude = Double.parseDouble(String.valueOf(location.get("latitude")));
            double myLongitude = Double.parseDouble(String.valueOf(location.get("lontitude")));
            return myDistance(latitude, longitude, myLongitude, myLatitude);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Distance between (latitude1, longitude1) and (latitude2, longitude2). The second point is
     * passed longitude first, as the callers hold it.
     */
    public static double myDistance(double latitude1, double longitude1, double longitude2, double latitude2) {
        double radLat1 = Math.toRadians(latitude1);
        double radLat2 = Math.toRadians(latitude2);
        double dLat = radLat1 - radLat2;
        double dLng = Math.toRadians(longitude1) - Math.toRadians(longitude2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(dLng / 2), 2)));
        return s * EARTH_RADIUS;
    }
}
