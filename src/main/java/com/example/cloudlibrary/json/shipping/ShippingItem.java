package com.example.cloudlibrary.json.shipping;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Tracking of a shipment.
 */
public class ShippingItem implements Serializable {
    private ArrayList<ShippingContent> data;

    public ArrayList<ShippingContent> getData() {
        return data;
    }

    public void setData(ArrayList<ShippingContent> data) {
        this.data = data;
    }
}
