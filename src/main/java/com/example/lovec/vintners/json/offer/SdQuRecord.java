package com.example.lovec.vintners.json.offer;

import java.io.Serializable;

/**
 * One of my quotes (报价): the product, price, unit and minimum order (tips), the shop that quoted (auth).
 */
public class SdQuRecord implements Serializable {
    private Integer id;
    private SdProduct product;
    private String productName;
    private Double price;
    private String unit;
    private String tips;
    private String note;
    private String createTime;
    private Shop auth;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public SdProduct getProduct() {
        return product;
    }

    public void setProduct(SdProduct product) {
        this.product = product;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Shop getAuth() {
        return auth;
    }

    public void setAuth(Shop auth) {
        this.auth = auth;
    }
}
