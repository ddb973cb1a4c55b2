package com.example.jswcrm.bean;

import java.io.Serializable;

/**
 * One product line chosen for a new contract or order; price, number (quantity) and amount are
 * kept as the Strings the form shows.
 */
public class ContractProduct implements Serializable {

    public String productCode;
    public String productName;
    public String productImage;
    public String channel;
    public String price;
    public String number;
    public String amount;
}
