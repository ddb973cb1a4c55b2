package com.example.jswcrm.json.orderProduct;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One product that can be put on an order or contract.
 */
public class OrderProductContent implements Serializable {
    private static final long serialVersionUID = 797436513149317380L;
    @Expose
    private String productCode;
    @Expose
    private String productName;
    @Expose
    private String productImage;
    @Expose
    private String channel;
    @Expose
    private double price;
    @Expose
    private boolean select;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
