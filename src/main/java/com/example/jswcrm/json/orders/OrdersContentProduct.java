package com.example.jswcrm.json.orders;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One product line of an order.
 */
public class OrdersContentProduct implements Serializable {
    private static final long serialVersionUID = 3915649790490710176L;
    @Expose
    private String productCode;
    @Expose
    private String productName;
    @Expose
    private String channel;
    @Expose
    private Integer productNum;
    @Expose
    private Double productPrice;
    @Expose
    private Double totalPrice;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Integer getProductNum() {
        return productNum;
    }

    public void setProductNum(Integer productNum) {
        this.productNum = productNum;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
