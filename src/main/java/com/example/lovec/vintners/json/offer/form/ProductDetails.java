package com.example.lovec.vintners.json.offer.form;

import java.io.Serializable;

/**
 * An inquiry with its product, as answered by GET /api/sd/inq-record/{id}.
 */
public class ProductDetails implements Serializable {
    private Integer id;
    private com.example.lovec.vintners.json.offer.SdProduct product;
    private String tips;
    private String unit;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public com.example.lovec.vintners.json.offer.SdProduct getProduct() {
        return product;
    }

    public void setProduct(com.example.lovec.vintners.json.offer.SdProduct product) {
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
}
