package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;

/**
 * A product line of an order.
 */
public class WarehouseOrderDetailsContentOrder_product implements Serializable {
    private String channel;
    private String product_name;
    private String product_num;
    private String product_price;
    private String total_price;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
