/*
 * Holds one order as returned for review, the payload that OrdersAuditing wraps. It covers the
 * order's code, title, uuid and remark, the buyer, seller and home-owner details, the amounts and
 * the ordered products. It also covers the operator's company, department, post and coordinates,
 * the audit and status values, and the creation, modification and last delivery times. It has no
 * logic; each field has a getter and setter pair that reads or overwrites it directly. Fields are
 * declared in scattered places between the accessors, so search the whole class before adding a
 * member whose name may already be taken.
 */
package com.example.jswcrm.json.orders;

import java.io.Serializable;
import java.util.ArrayList;

public class OrdersAuditingContent implements  Serializable{


    /**
     * The explicit serialVersionUID keeps Java deserialization working after compatible edits;
     * change it only when old serialized data must be rejected.
     */
    private static final long serialVersionUID =-6895749460552459489L;
    /**
     * All numbers are boxed (Long, Integer, Double), so a value missing from the response is null,
     * and auto-unboxing it, as in long t = getCreatedDate(), throws NullPointerException.
     */
    private Long createdDate;
    private String remark;
    /**
     * auditStatus is a String while status is an Integer; they are separate fields and neither is
     * derived from the other.
     */
    private String auditStatus;
    private String title;
    private String uuid;
    private Long lastModifiedDate;
    private String homeOwnerPostcode;
    private String operationCompanyUuid;
    private String homeOwnerName;
    private String operationPersonUuid;
    private String operationDepartmentName;
    private String operationName;
    private String buyerName;
    /**
     * buyerType and sellerType are plain Integers with no enum or range check, so any number
     * received is kept as is.
     */
    private Integer buyerType;
    private String buyerUuid;
    private String orderCode;
    /**
     * The coordinates are kept as Strings, so callers must parse them, e.g.
     * Double.parseDouble("31.2"), and handle null or non-numeric text, which throws.
     */
    private String operationLatitude;
    private String operationLongitude;
    private Integer sellerType;
    private String sellerUuid;
    /**
     * totalAmount and realAmount are stored independently; nothing here computes one from the
     * other or from the products.
     */
    private Double totalAmount;
    private String customUuid;

    private Integer status;

    /**
     * realAmount's getter and setter come before the field, which is declared further down; member
     * order inside a class does not matter to Java.
     */
    public Double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(Double realAmount) {
        this.realAmount = realAmount;
    }

    /**
     * The getter returns this list itself, not a copy, so adding or removing products through it
     * changes this order; the list is null until something sets it.
     */
    private ArrayList<OrdersContentProduct> products;
    private String operationStaffUuid;

    private String sellerName;
    /**
     * lastDeliveryTime, like createdDate and lastModifiedDate, is a boxed Long stored as received,
     * with no unit conversion here.
     */
    private Long lastDeliveryTime;
    private Integer lastModifiedUid;

    public Integer getOperationUid() {
        return operationUid;
    }

    public void setOperationUid(Integer operationUid) {
        this.operationUid = operationUid;
    }

    private Integer operationUid;
    private Integer operationDepartmentId;
    private String operationPostCode;

    public String getOperationPostCode() {
        return operationPostCode;
    }

    public void setOperationPostCode(String operationPostCode) {
        this.operationPostCode = operationPostCode;
    }

    public Integer getOperationDepartmentId() {
        return operationDepartmentId;
    }

    public void setOperationDepartmentId(Integer operationDepartmentId) {
        this.operationDepartmentId = operationDepartmentId;
    }

    public Integer getLastModifiedUid() {
        return lastModifiedUid;
    }

    public void setLastModifiedUid(Integer lastModifiedUid) {
        this.lastModifiedUid = lastModifiedUid;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public Long getLastDeliveryTime() {
        return lastDeliveryTime;
    }

    public void setLastDeliveryTime(Long lastDeliveryTime) {
        this.lastDeliveryTime = lastDeliveryTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOperationStaffUuid() {
        return operationStaffUuid;
    }

    public void setOperationStaffUuid(String operationStaffUuid) {
        this.operationStaffUuid = operationStaffUuid;
    }

    public ArrayList<OrdersContentProduct> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<OrdersContentProduct> products) {
        this.products = products;
    }

    private Double realAmount;


    public String getOperationCompanyName() {
        return operationCompanyName;
    }

    public void setOperationCompanyName(String operationCompanyName) {
        this.operationCompanyName = operationCompanyName;
    }

    private String operationCompanyName;



    public String getOperationCompanyUuid() {
        return operationCompanyUuid;
    }

    public void setOperationCompanyUuid(String operationCompanyUuid) {
        this.operationCompanyUuid = operationCompanyUuid;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getHomeOwnerPostcode() {
        return homeOwnerPostcode;
    }

    public void setHomeOwnerPostcode(String homeOwnerPostcode) {
        this.homeOwnerPostcode = homeOwnerPostcode;
    }

    public String getHomeOwnerName() {
        return homeOwnerName;
    }

    public void setHomeOwnerName(String homeOwnerName) {
        this.homeOwnerName = homeOwnerName;
    }

    public String getOperationPersonUuid() {
        return operationPersonUuid;
    }

    public void setOperationPersonUuid(String operationPersonUuid) {
        this.operationPersonUuid = operationPersonUuid;
    }

    public String getOperationDepartmentName() {
        return operationDepartmentName;
    }

    public void setOperationDepartmentName(String operationDepartmentName) {
        this.operationDepartmentName = operationDepartmentName;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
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

    public String getCustomUuid() {
        return customUuid;
    }

    public void setCustomUuid(String customUuid) {
        this.customUuid = customUuid;
    }

    public String getOperationLatitude() {
        return operationLatitude;
    }

    public void setOperationLatitude(String operationLatitude) {
        this.operationLatitude = operationLatitude;
    }

    public Integer getBuyerType() {
        return buyerType;
    }

    public void setBuyerType(Integer buyerType) {
        this.buyerType = buyerType;
    }

    public String getBuyerUuid() {
        return buyerUuid;
    }

    public void setBuyerUuid(String buyerUuid) {
        this.buyerUuid = buyerUuid;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOperationLongitude() {
        return operationLongitude;
    }

    public void setOperationLongitude(String operationLongitude) {
        this.operationLongitude = operationLongitude;
    }

    public Integer getSellerType() {
        return sellerType;
    }

    public void setSellerType(Integer sellerType) {
        this.sellerType = sellerType;
    }

    public String getSellerUuid() {
        return sellerUuid;
    }

    public void setSellerUuid(String sellerUuid) {
        this.sellerUuid = sellerUuid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


}
