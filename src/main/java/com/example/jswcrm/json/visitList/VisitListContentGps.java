package com.example.jswcrm.json.visitList;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Where a visit was made.
 */
public class VisitListContentGps implements Serializable {
    private static final long serialVersionUID = 1867162814622278935L;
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
