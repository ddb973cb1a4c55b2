package com.example.jswcrm.bean;

import java.io.Serializable;

/**
 * Serializable order line item holding product identity, image and category, with quantity, unit
 * price and line total all kept as strings.
 */
public class OrdersProduct implements Serializable {

    public String channel;
    public String productBarCode;
    public String productCatName;
    public String productCode;
    public String productImage;
    public String productName;
    public String productNum;
    public String productPrice;
    public String totalPrice;
}
