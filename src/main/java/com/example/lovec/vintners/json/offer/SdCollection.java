package com.example.lovec.vintners.json.offer;

import java.io.Serializable;

/**
 * A product I follow in the market (GET /api/sd/favorite).
 */
public class SdCollection implements Serializable {
    private Integer id;
    private SdProduct product;
    private String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
