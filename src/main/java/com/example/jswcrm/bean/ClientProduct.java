/*
 * Serializable product record pairing a sales channel and product code with a price.
 */
package com.example.jswcrm.bean;

import java.io.Serializable;

public class ClientProduct implements Serializable {
    public String channel;
    public Double price;
    public String productCode;
}
