package com.example.jswcrm.json.orders;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order.
 */
public class OrdersContent implements Serializable {
    private static final long serialVersionUID = 4267856665141929543L;
    @Expose
    private String uuid;
    @Expose
    private String title;
    @Expose
    private String orderCode;
    @Expose
    private String auditStatus;
    @Expose
    private String buyerName;
    @Expose
    private String sellerName;
    @Expose
    private String operationName;
    @Expose
    private Double totalAmount;
    @Expose
    private Long createdDate;
    @Expose
    private Long lastModifiedDate;
    @Expose
    private ArrayList<OrdersContentProduct> products;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public ArrayList<OrdersContentProduct> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<OrdersContentProduct> products) {
        this.products = products;
    }
}
