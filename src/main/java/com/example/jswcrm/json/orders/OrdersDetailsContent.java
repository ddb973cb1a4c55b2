/*
 * Holds one order's details as a serializable bean: the buyer and seller, the staff member and
 * company that placed or last changed the order, amounts, timestamps, two status fields and the
 * product lines. Every field is a private boxed value or reference with a plain getter and setter,
 * so an unset field reads as null rather than 0 or false. No method validates, converts or derives
 * a value. Amounts, statuses and the product list are stored as given, and nothing keeps them
 * consistent with one another. Several fields are declared after their accessors, which Java
 * allows because member order does not affect access.
 */
package com.example.jswcrm.json.orders;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable, and the field types used here (String, boxed numbers, ArrayList) are
 * serializable, so only the product elements decide whether an instance can be written.
 */
public class OrdersDetailsContent implements Serializable {
    /**
     * A fixed serialization version. Java serialization reads a stored instance only when this
     * number matches, so changing it makes earlier serialized copies fail with
     * InvalidClassException. Keeping it fixed lets fields be added compatibly.
     */
    private static final long serialVersionUID = -8083088607378157642L;
    private String homeOwnerName;//业主联系人姓名
    /**
     * A numeric user id, unlike operationStaffUuid and operationPersonUuid, which are strings. The
     * boxed Integer lets a missing id stay null.
     */
    private Integer operationUid;//操作人uid

    public String getHomeOwnerName() {
        return homeOwnerName;
    }

    public void setHomeOwnerName(String homeOwnerName) {
        this.homeOwnerName = homeOwnerName;
    }

    public Integer getOperationUid() {
        return operationUid;
    }

    public void setOperationUid(Integer operationUid) {
        this.operationUid = operationUid;
    }

    public String getOperationPostCode() {
        return operationPostCode;
    }

    public void setOperationPostCode(String operationPostCode) {
        this.operationPostCode = operationPostCode;
    }

    private String operationPostCode;//操作人岗位

    public Integer getOperationDepartmentId() {
        return operationDepartmentId;
    }

    public void setOperationDepartmentId(Integer operationDepartmentId) {
        this.operationDepartmentId = operationDepartmentId;
    }

    private Integer operationDepartmentId;//操作人部门id

    public Integer getLastModifiedUid() {
        return lastModifiedUid;
    }

    public void setLastModifiedUid(Integer lastModifiedUid) {
        this.lastModifiedUid = lastModifiedUid;
    }

    private Integer lastModifiedUid;//上次操作人id

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    private String sellerName;//卖方名称

    /**
     * Returns the raw Long exactly as stored. No unit or time zone conversion happens in this
     * class, and a missing value comes back as null.
     */
    public Long getLastDeliveryTime() {
        return lastDeliveryTime;
    }

    public void setLastDeliveryTime(Long lastDeliveryTime) {
        this.lastDeliveryTime = lastDeliveryTime;
    }

    private Long lastDeliveryTime;//最晚配送时间

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;//备注

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;//订单title

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    private String uuid;//订单id

    public String getOperationStaffUuid() {
        return operationStaffUuid;
    }

    public void setOperationStaffUuid(String operationStaffUuid) {
        this.operationStaffUuid = operationStaffUuid;
    }

    private String operationStaffUuid;//下单员工

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this order's product lines. It is null until setProducts runs.
     */
    public ArrayList<OrdersContentProduct> getProducts() {
        return products;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this order too.
     */
    public void setProducts(ArrayList<OrdersContentProduct> products) {
        this.products = products;
    }

    /**
     * Declared as ArrayList, which is Serializable. Writing the order with Java serialization
     * throws NotSerializableException unless each OrdersContentProduct element is serializable as
     * well.
     */
    private ArrayList<OrdersContentProduct> products;//商品列表

    public Double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(Double realAmount) {
        this.realAmount = realAmount;
    }

    /**
     * Stored independently of totalAmount and of the product list. No code here sums the products
     * or relates this value to the total.
     */
    private Double realAmount;//实际金额

    public String getOperationCompanyName() {
        return operationCompanyName;
    }

    public void setOperationCompanyName(String operationCompanyName) {
        this.operationCompanyName = operationCompanyName;
    }

    private String operationCompanyName;//操作人公司名

    public String getOperationCompanyUuid() {
        return operationCompanyUuid;
    }

    public void setOperationCompanyUuid(String operationCompanyUuid) {
        this.operationCompanyUuid = operationCompanyUuid;
    }

    private String operationCompanyUuid;//操作人公司标示

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    private Long lastModifiedDate;//修改时间

    public String getHomeOwnerPostcode() {
        return homeOwnerPostcode;
    }

    public void setHomeOwnerPostcode(String homeOwnerPostcode) {
        this.homeOwnerPostcode = homeOwnerPostcode;
    }

    private String homeOwnerPostcode;//业主联系人岗位

    public String getOperationPersonUuid() {
        return operationPersonUuid;
    }

    public void setOperationPersonUuid(String operationPersonUuid) {
        this.operationPersonUuid = operationPersonUuid;
    }

    private String operationPersonUuid;//下单用户id

    public String getOperationDepartmentName() {
        return operationDepartmentName;
    }

    public void setOperationDepartmentName(String operationDepartmentName) {
        this.operationDepartmentName = operationDepartmentName;
    }

    private String operationDepartmentName;//操作人部门名称

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    private String operationName;//操作人名称

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    private String buyerName;//买方名称

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    private Double totalAmount;//总金额

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Set independently of lastModifiedDate. This class does not update either timestamp when
     * other fields change.
     */
    private Long createdDate;//创建时间

    public String getCustomUuid() {
        return customUuid;
    }

    public void setCustomUuid(String customUuid) {
        this.customUuid = customUuid;
    }

    private String customUuid;//业主、客户uuid

    public Double getOperationLatitude() {
        return operationLatitude;
    }

    public void setOperationLatitude(Double operationLatitude) {
        this.operationLatitude = operationLatitude;
    }

    public Double getOperationLongitude() {
        return operationLongitude;
    }

    public void setOperationLongitude(Double operationLongitude) {
        this.operationLongitude = operationLongitude;
    }

    /**
     * Latitude and longitude are separate boxed Doubles with separate setters, so one can be set
     * while the other stays null. Neither setter checks the range.
     */
    private Double operationLatitude;//纬度
    private Double operationLongitude;//经度
    private String orderCode;//订单编号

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

    /**
     * Kept as a String, separate from the Integer status field below. The two are never read or
     * set together in this class.
     */
    private String auditStatus;//订单审核状态

    public String getBuyerUuid() {
        return buyerUuid;
    }

    public void setBuyerUuid(String buyerUuid) {
        this.buyerUuid = buyerUuid;
    }

    private String buyerUuid;//买方uuid

    public Integer getBuyerType() {
        return buyerType;
    }

    public void setBuyerType(Integer buyerType) {
        this.buyerType = buyerType;
    }

    /**
     * An Integer code whose values are not defined in this class. sellerType below uses the same
     * Integer form.
     */
    private Integer buyerType;//买方类型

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

    /**
     * Both fields start as null, so unboxing getSellerType or getStatus into an int before they
     * are set throws NullPointerException.
     */
    private Integer sellerType;//卖方类型
    private String sellerUuid;//卖方uuid
    private Integer status;//订单状态

}
