package com.example.cloudlibrary.json.shipping;

import java.io.Serializable;

/**
 * One tracking step of a shipment.
 */
public class ShippingContent implements Serializable {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
