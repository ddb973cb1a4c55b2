package com.example.lovec.vintners.json.offer;

import java.io.Serializable;

/**
 * The quote the market stored after POST /api/sd/qu-record.
 */
public class ReleaseOfferContent implements Serializable {
    private Integer id;
    private Double price;
    private String unit;
    private String tips;
    private String createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
