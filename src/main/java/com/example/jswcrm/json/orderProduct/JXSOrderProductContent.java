/*
 * Describes one product row listed by JXSOrderProduct: the product's name, code, category, image,
 * barcode and spec, its price, the customer, staff and person it belongs to, the operating
 * department and post, and creation and modification stamps. It holds data only; each getter
 * returns its field and each setter overwrites it, with no checks.
 */
package com.example.jswcrm.json.orderProduct;

import java.io.Serializable;

public class JXSOrderProductContent implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances readable after compatible member
     * changes.
     */
    private static final long serialVersionUID = 8803831976261005847L;
    private  String channel  ;
    /**
     * companyUuid is typed Object, unlike customerUuid and the other uuid Strings, so callers must
     * check its runtime type before treating it as text.
     */
    private  Object companyUuid  ;
    /**
     * Numbers and flags are primitives, so a key missing from the JSON leaves 0, 0.0 or false,
     * which cannot be told apart from a real zero or false.
     */
    private  long createdDate  ;
    private  int createdUid  ;
    private  String customerUuid  ;
    /**
     * enableQrcode, productBarCode and spec are Object as well and may hold any JSON type.
     */
    private  Object enableQrcode  ;


    private  long lastModifiedDate  ;
    private  int lastModifiedUid  ;
    private  boolean openAutonomyOrder  ;
    private  int operationDepartmentId  ;
    private  String operationDepartmentName  ;

    private  String operationPostCode  ;
    private  String personUuid  ;
    /**
     * price is a double, so arithmetic on it follows binary floating point, e.g. 0.1 + 0.2
     * evaluates to 0.30000000000000004; round before display.
     */
    private  double price  ;
    private  Object  productBarCode;


    private  String  productCatName;
    private  String  productCode;
    private  String  productImage;
    private  String  productName;
    /**
     * The accessors for the boolean fields are named getSimple and getOpenAutonomyOrder, not
     * isSimple, so call sites must use the get form.
     */
    private  boolean  simple;
    private  Object  spec;

    private  String  staffUuid;

    public Object getProductBarCode() {
        return productBarCode;
    }

    public void setProductBarCode(Object productBarCode) {
        this.productBarCode = productBarCode;
    }

    public String getPersonUuid() {
        return personUuid;
    }

    public void setPersonUuid(String personUuid) {
        this.personUuid = personUuid;
    }

    public String getOperationPostCode() {
        return operationPostCode;
    }

    public void setOperationPostCode(String operationPostCode) {
        this.operationPostCode = operationPostCode;
    }

    public int getOperationDepartmentId() {
        return operationDepartmentId;
    }

    public void setOperationDepartmentId(int operationDepartmentId) {
        this.operationDepartmentId = operationDepartmentId;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public int getLastModifiedUid() {
        return lastModifiedUid;
    }

    public void setLastModifiedUid(int lastModifiedUid) {
        this.lastModifiedUid = lastModifiedUid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOperationDepartmentName() {
        return operationDepartmentName;
    }

    public void setOperationDepartmentName(String operationDepartmentName) {
        this.operationDepartmentName = operationDepartmentName;
    }

    public boolean getSimple() {
        return simple;
    }

    public void setSimple(boolean simple) {
        this.simple = simple;
    }

    public Object getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(Object companyUuid) {
        this.companyUuid = companyUuid;
    }

    public int getCreatedUid() {
        return createdUid;
    }

    public void setCreatedUid(int createdUid) {
        this.createdUid = createdUid;
    }

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCatName() {
        return productCatName;
    }

    public void setProductCatName(String productCatName) {
        this.productCatName = productCatName;
    }

    public Object getSpec() {
        return spec;
    }

    public void setSpec(Object spec) {
        this.spec = spec;
    }

    public Object getEnableQrcode() {
        return enableQrcode;
    }

    public void setEnableQrcode(Object enableQrcode) {
        this.enableQrcode = enableQrcode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean getOpenAutonomyOrder() {
        return openAutonomyOrder;
    }

    public void setOpenAutonomyOrder(boolean openAutonomyOrder) {
        this.openAutonomyOrder = openAutonomyOrder;
    }
}
