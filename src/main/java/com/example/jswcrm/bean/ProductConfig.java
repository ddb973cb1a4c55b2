package com.example.jswcrm.bean;

import java.io.Serializable;

/**
 * Serializable product pricing configuration: identity fields, a QR code flag, a base price with
 * its own range, and price, minimum and maximum values for the middleman and end tiers, all boxed
 * so any may be null.
 */
public class ProductConfig implements Serializable {
    public String channel;
    public Double endMaxPrice;
    public Double endMinPrice;
    public Double endPrice;
    public Boolean enableQrcode;
    public Double maxPrice;
    public Double middlemanMaxPrice;
    public Double middlemanMinPrice;
    public Double middlemanPrice;
    public Double minPrice;
    public Double price;
    public String productBarCode;
    public String productCatName;
    public String productCode;
    public String productImage;
    public String productName;
}
