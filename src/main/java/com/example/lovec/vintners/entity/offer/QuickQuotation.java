package com.example.lovec.vintners.entity.offer;

import java.io.Serializable;

/**
 * A quick quote answering an inquiry (POST /api/sd/inq-record/{id}/quick-repay): price, unit (瓶 or 箱), minimum order, delivery address and whether it is published.
 */
public class QuickQuotation implements Serializable {
    private String price;
    private String unit;
    private String tips;
    private String addressId;
    private Boolean publish;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public Boolean getPublish() {
        return publish;
    }

    public void setPublish(Boolean publish) {
        this.publish = publish;
    }
}
