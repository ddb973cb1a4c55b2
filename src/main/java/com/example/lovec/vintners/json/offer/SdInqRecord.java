package com.example.lovec.vintners.json.offer;

import java.io.Serializable;

/**
 * One of my inquiries (询价): the product, quantity (tips), where to deliver, the best quote price so far, how many sellers answered, and whether it is still published (status).
 */
public class SdInqRecord implements Serializable {
    private Long id;
    private SdProduct product;
    private String tips;
    private String unit;
    private String note;
    private Double price;
    private Integer recordCount;
    private Integer status;
    private Boolean publish;
    private String createTime;
    private com.example.lovec.vintners.json.address.AddressContent address;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public SdProduct getProduct() {
        return product;
    }

    public void setProduct(SdProduct product) {
        this.product = product;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getPublish() {
        return publish;
    }

    public void setPublish(Boolean publish) {
        this.publish = publish;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public com.example.lovec.vintners.json.address.AddressContent getAddress() {
        return address;
    }

    public void setAddress(com.example.lovec.vintners.json.address.AddressContent address) {
        this.address = address;
    }
}
