package com.example.jswcrm.json.visitClient;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Where a visit check-in was made.
 */
public class PunshTheClockContentBeginRecordGps implements Serializable {
    private static final long serialVersionUID = 4118927444457901831L;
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
