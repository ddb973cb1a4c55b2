package com.example.lovec.vintners.json.offer.form;

import java.io.Serializable;

/**
 * An inquiry to publish (POST /api/sd/inq-record): the product, quantity and unit, delivery address and a note.
 */
public class SdInqRecordPostForm implements Serializable {
    private Integer productId;
    private String tips;
    private String unit;
    private String addressId;
    private String note;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
