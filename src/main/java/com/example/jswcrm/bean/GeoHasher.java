package com.example.jswcrm.bean;

/**
 * Map zoom helper: the zoom level at which a distance (metres from the centre to the farthest
 * point) still fits on the screen.
 */
public class GeoHasher {

    /** Distance shown across the scale bar at zoom levels 21 down to 3 (metres). */
    private static final double[] SCALES = {5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000,
            20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};

    public static Integer myZoom(double distance) {
        int zoom = 21;
        for (double scale : SCALES) {
            if (distance <= scale * 2) {
                return zoom;
            }
            zoom--;
        }
        return 3;
    }
}
