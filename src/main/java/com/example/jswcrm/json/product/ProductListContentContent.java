/*
 * Describes one product entry: its codes, price, name, category, image, owning company and staff,
 * operator details, timestamps and a selection flag. Most fields carry Gson's @Expose, which
 * matters only when the Gson instance is built with excludeFieldsWithoutExposeAnnotation. In that
 * case select and code, the two fields without it, are neither read from nor written to JSON. The
 * accessors are plain, except that getSelect and getEnableQrcode turn a null field into false.
 */
package com.example.jswcrm.json.product;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ProductListContentContent implements Serializable {

    /**
     * A pinned serialization version, so Java-serialized copies stay readable across compatible
     * field changes. getSerialVersionUID below returns it.
     */
    private static final long serialVersionUID = -8914289515212981049L;

    public Integer getSpec() {
        return spec;
    }

    public void setSpec(Integer spec) {
        this.spec = spec;
    }

    @Expose
    private Integer spec;
    /**
     * 是否选中
     */
    private Boolean select;
    /**
     * 商品sku编码
     */
    @Expose
    private String productCode;
    /**
     * 商品spu编码
     */
    private String code;
    /**
     * 价格
     */
    @Expose
    private Double price;
    /**
     * 商品条码
     */
    @Expose
    private String productBarCode;
    /**
     * 商品名称
     */
    @Expose
    private String productName;
    /**
     * 商品分类名称
     */
    @Expose
    private String productCatName;
    /**
     * 图片url
     */
    @Expose
    private String productImage;
    /**
     * 是否启用二维码
     */
    @Expose
    private Boolean enableQrcode;

    /**
     * companyUuid, staffUuid and personUuid are three separate string ids. Nothing here checks
     * that they refer to related records.
     */
    @Expose
    private String companyUuid;
    @Expose
    private String staffUuid;
    @Expose
    private String personUuid;
    /**
     * 操作人岗位
     */
    @Expose
    private String operationPostCode;
    /**
     * 操作人部门
     */
    @Expose
    private Double operationDepartmentId;
    /**
     * 操作人部门名称
     */
    @Expose
    private String operationDepartmentName;

    /**
     * Both timestamps are Longs stored as given. Nothing here sets them or relates one to the
     * other.
     */
    @Expose
    private Long createdDate;
    @Expose
    private Long lastModifiedDate;
    /**
     * The user ids are Doubles, like operationDepartmentId, so a whole id such as 42 is held as
     * 42.0 and prints that way through toString or string concatenation. Callers that need an
     * integer must convert with intValue or longValue.
     */
    @Expose
    private Double createdUid;
    @Expose
    private Double lastModifiedUid;

    @Expose
    private Boolean simple;

    /**
     * A static accessor for the constant. Gson skips static fields by default, so this value does
     * not appear in JSON.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Boolean getSelect() {
        // select has no @Expose, so with the expose filter on it changes only through setSelect. A
        // null field reads as false: never set gives false, setSelect(null) gives false, and
        // setSelect(true) gives true. The field itself keeps the null.
        return select == null ? false : select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getProductBarCode() {
        return productBarCode;
    }

    public void setProductBarCode(String productBarCode) {
        this.productBarCode = productBarCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public Boolean getEnableQrcode() {
        // Follows the same null-to-false rule as getSelect. An entry whose JSON omits enableQrcode
        // leaves the field null, and this getter reads it as false.
        return enableQrcode == null ? false : enableQrcode;
    }

    public void setEnableQrcode(Boolean enableQrcode) {
        this.enableQrcode = enableQrcode;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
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

    public Double getOperationDepartmentId() {
        return operationDepartmentId;
    }

    public void setOperationDepartmentId(Double operationDepartmentId) {
        this.operationDepartmentId = operationDepartmentId;
    }

    public String getOperationDepartmentName() {
        return operationDepartmentName;
    }

    public void setOperationDepartmentName(String operationDepartmentName) {
        this.operationDepartmentName = operationDepartmentName;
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

    public Double getCreatedUid() {
        return createdUid;
    }

    public void setCreatedUid(Double createdUid) {
        this.createdUid = createdUid;
    }

    public Double getLastModifiedUid() {
        return lastModifiedUid;
    }

    public void setLastModifiedUid(Double lastModifiedUid) {
        this.lastModifiedUid = lastModifiedUid;
    }

    /**
     * Returns the field as it is, so an unset value comes back null. Using it directly in a
     * boolean condition then throws NullPointerException, unlike getSelect and getEnableQrcode.
     */
    public Boolean getSimple() {
        return simple;
    }

    public void setSimple(Boolean simple) {
        this.simple = simple;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }


    /**
     * 商品渠道编码
     */
    @Expose
    private String channel;


}
