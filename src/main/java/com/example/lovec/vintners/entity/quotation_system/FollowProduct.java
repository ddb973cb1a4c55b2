package com.example.lovec.vintners.entity.quotation_system;

import java.io.Serializable;

/**
 * A product I follow in the market (GET /api/sd/follow/product): id is the follow record, which
 * DELETE /api/sd/follow/product/{id} removes.
 */
public class FollowProduct implements Serializable {
    public Integer id;
    public ProductInfo product;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ProductInfo getProduct() {
        return product;
    }

    public void setProduct(ProductInfo product) {
        this.product = product;
    }
}
