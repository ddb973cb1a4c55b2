package com.example.jswcrm.json.gps;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A client's position.
 */
public class ClientGpsContent implements Serializable {
    private static final long serialVersionUID = 3295708550889635177L;
    @Expose
    private String name;
    @Expose
    private String customerUUID;
    @Expose
    private String address;
    @Expose
    private double distance;
    @Expose
    private ArrayList<GpsArrayBean> gpsArray;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomerUUID() {
        return customerUUID;
    }

    public void setCustomerUUID(String customerUUID) {
        this.customerUUID = customerUUID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public ArrayList<GpsArrayBean> getGpsArray() {
        return gpsArray;
    }

    public void setGpsArray(ArrayList<GpsArrayBean> gpsArray) {
        this.gpsArray = gpsArray;
    }
}
