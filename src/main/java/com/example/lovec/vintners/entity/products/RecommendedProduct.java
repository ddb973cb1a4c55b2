/*
 * Holds six separate lists of Product, one per field, each with a getter and setter that keep the
 * caller's reference as is. Unlike the other entity classes here that declare interfaces, it does
 * not implement Serializable.
 */
package com.example.lovec.vintners.entity.products;

import java.util.List;

public class RecommendedProduct {
    /**
     * Each list is null until its setter runs; nothing here merges the six lists or stops one
     * Product from appearing in several of them.
     */
    private List<Product> productYangjiu;
    private List<Product> productBaijiu;
    private List<Product> productHongjiu;
    private List<Product> productBaojianjiu;
    private List<Product> productPijiu;
    private List<Product> productYutiaojiu;

    /**
     * Returns the stored list itself, so changes made to it show up in this object.
     */
    public List<Product> getProductYangjiu() {
        return productYangjiu;
    }

    public void setProductYangjiu(List<Product> productYangjiu) {
        this.productYangjiu = productYangjiu;
    }

    public List<Product> getProductBaijiu() {
        return productBaijiu;
    }

    public void setProductBaijiu(List<Product> productBaijiu) {
        this.productBaijiu = productBaijiu;
    }

    public List<Product> getProductHongjiu() {
        return productHongjiu;
    }

    public void setProductHongjiu(List<Product> productHongjiu) {
        this.productHongjiu = productHongjiu;
    }

    public List<Product> getProductBaojianjiu() {
        return productBaojianjiu;
    }

    public void setProductBaojianjiu(List<Product> productBaojianjiu) {
        this.productBaojianjiu = productBaojianjiu;
    }

    public List<Product> getProductPijiu() {
        return productPijiu;
    }

    public void setProductPijiu(List<Product> productPijiu) {
        this.productPijiu = productPijiu;
    }

    public List<Product> getProductYutiaojiu() {
        return productYutiaojiu;
    }

    public void setProductYutiaojiu(List<Product> productYutiaojiu) {
        this.productYutiaojiu = productYutiaojiu;
    }
}
