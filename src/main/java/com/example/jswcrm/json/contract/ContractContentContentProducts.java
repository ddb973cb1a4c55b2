package com.example.jswcrm.json.contract;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One product line of a contract.
 */
public class ContractContentContentProducts implements Serializable {
    private static final long serialVersionUID = 1371598247057213218L;
    @Expose
    private String productName;
    @Expose
    private String channel;
    @Expose
    private Double price;
    @Expose
    private Integer number;
    @Expose
    private Double amount;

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

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
