package com.example.jswcrm.json.gps;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * A client position kept for the map.
 */
public class GpsArrayBean implements Serializable {
    private static final long serialVersionUID = 2521691476777295113L;
    @Expose
    private double latitude;
    @Expose
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
