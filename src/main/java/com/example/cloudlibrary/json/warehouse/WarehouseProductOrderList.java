/*
 * Represents one order record with its parties, operator, amounts, location, delivery and status
 * details, as a serializable bean whose private fields each have a getter and setter that store
 * and return the value unchanged. The type mix sets the rules a maintainer must keep. Numeric ids
 * and codes are primitive ints that default to 0. Money, coordinates and dates are strings that
 * are never parsed, and remark is an untyped Object. No serialVersionUID is declared, so adding,
 * removing or retyping a field changes the computed serialization identifier.
 */
package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;

public class WarehouseProductOrderList implements Serializable{
    private String uuid;
    /**
     * Audit state is a string while the other statuses below are ints, so the two kinds cannot be
     * compared directly.
     */
    private String audit_status;
    private String buyer_name;
    /**
     * Primitive int, so an unset buyer type reads as 0 and cannot be told apart from an explicit
     * 0; the same holds for seller_type.
     */
    private int buyer_type;
    private String buyer_uuid;
    private String created_date;
    private String last_modified_date;
    /**
     * Numeric ids here are ints, so a value above 2147483647 cannot be stored, and an unset id
     * reads as 0.
     */
    private int last_modified_uid;
    private int operation_department_id;
    private String operation_department_name;
    private String operation_name;
    private String operation_person_uuid;

    private String operation_post_code;
    private String operation_staff_uuid;
    private int operation_uid;
    private String order_code;
    /**
     * Amounts are kept as text, so summing or comparing them needs parsing first; for example,
     * "10.50" and "10.5" differ as strings though they are equal as numbers.
     */
    private String real_amount;
    /**
     * Typed as Object, so it can hold any reference or null. Readers must check the type with
     * instanceof before casting, or the cast can fail at run time with ClassCastException.
     */
    private Object remark;
    private String seller_name;
    private int seller_type;
    private String seller_uuid;
    /**
     * A generic status int that sits alongside order_status below; the two are separate fields and
     * nothing here keeps them in step.
     */
    private int status;
    private String title;
    private String total_amount;
    private String custom_uuid;
    private String delivery_address;
    private String last_delivery_time;
    private String operation_company_name;
    private String operation_company_uuid;
    /**
     * Coordinates are strings, so distance or map use needs converting them to numbers first, and
     * a blank or malformed value would make that conversion fail.
     */
    private String operation_longitude;
    private String operation_latitude;
    private String home_owner_postcode;
    private String home_owner_name;
    private int order_status;
    /**
     * The count defaults to 0, and unlike out_num in WarehouseOutList there is no boxed field, so
     * a missing count and a zero count look alike.
     */
    private int product_num;
    private String shipment_status;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public int getBuyer_type() {
        return buyer_type;
    }

    public void setBuyer_type(int buyer_type) {
        this.buyer_type = buyer_type;
    }

    public String getBuyer_uuid() {
        return buyer_uuid;
    }

    public void setBuyer_uuid(String buyer_uuid) {
        this.buyer_uuid = buyer_uuid;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getLast_modified_date() {
        return last_modified_date;
    }

    public void setLast_modified_date(String last_modified_date) {
        this.last_modified_date = last_modified_date;
    }

    public int getLast_modified_uid() {
        return last_modified_uid;
    }

    public void setLast_modified_uid(int last_modified_uid) {
        this.last_modified_uid = last_modified_uid;
    }

    public int getOperation_department_id() {
        return operation_department_id;
    }

    public void setOperation_department_id(int operation_department_id) {
        this.operation_department_id = operation_department_id;
    }

    public String getOperation_department_name() {
        return operation_department_name;
    }

    public void setOperation_department_name(String operation_department_name) {
        this.operation_department_name = operation_department_name;
    }

    public String getOperation_name() {
        return operation_name;
    }

    public void setOperation_name(String operation_name) {
        this.operation_name = operation_name;
    }

    public String getOperation_person_uuid() {
        return operation_person_uuid;
    }

    public void setOperation_person_uuid(String operation_person_uuid) {
        this.operation_person_uuid = operation_person_uuid;
    }

    public String getOperation_post_code() {
        return operation_post_code;
    }

    public void setOperation_post_code(String operation_post_code) {
        this.operation_post_code = operation_post_code;
    }

    public String getOperation_staff_uuid() {
        return operation_staff_uuid;
    }

    public void setOperation_staff_uuid(String operation_staff_uuid) {
        this.operation_staff_uuid = operation_staff_uuid;
    }

    public int getOperation_uid() {
        return operation_uid;
    }

    public void setOperation_uid(int operation_uid) {
        this.operation_uid = operation_uid;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public void setReal_amount(String real_amount) {
        this.real_amount = real_amount;
    }

    /**
     * Returns the stored reference unchanged, so a mutable object placed here can be altered by
     * whoever reads it.
     */
    public Object getRemark() {
        return remark;
    }

    /**
     * Accepts any object, including null, with no type check, so a wrong type only shows up when a
     * reader casts it later.
     */
    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public int getSeller_type() {
        return seller_type;
    }

    public void setSeller_type(int seller_type) {
        this.seller_type = seller_type;
    }

    public String getSeller_uuid() {
        return seller_uuid;
    }

    public void setSeller_uuid(String seller_uuid) {
        this.seller_uuid = seller_uuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    /**
     * Stores the text as given; nothing keeps total_amount and real_amount consistent, so a real
     * amount above the total is accepted.
     */
    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getCustom_uuid() {
        return custom_uuid;
    }

    public void setCustom_uuid(String custom_uuid) {
        this.custom_uuid = custom_uuid;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public String getLast_delivery_time() {
        return last_delivery_time;
    }

    public void setLast_delivery_time(String last_delivery_time) {
        this.last_delivery_time = last_delivery_time;
    }

    public String getOperation_company_name() {
        return operation_company_name;
    }

    public void setOperation_company_name(String operation_company_name) {
        this.operation_company_name = operation_company_name;
    }

    public String getOperation_company_uuid() {
        return operation_company_uuid;
    }

    public void setOperation_company_uuid(String operation_company_uuid) {
        this.operation_company_uuid = operation_company_uuid;
    }

    public String getOperation_longitude() {
        return operation_longitude;
    }

    /**
     * Longitude and latitude are set separately, so between the two calls the object can hold one
     * coordinate from a new position and one from an old one.
     */
    public void setOperation_longitude(String operation_longitude) {
        this.operation_longitude = operation_longitude;
    }

    public String getOperation_latitude() {
        return operation_latitude;
    }

    public void setOperation_latitude(String operation_latitude) {
        this.operation_latitude = operation_latitude;
    }

    public String getHome_owner_postcode() {
        return home_owner_postcode;
    }

    public void setHome_owner_postcode(String home_owner_postcode) {
        this.home_owner_postcode = home_owner_postcode;
    }

    public String getHome_owner_name() {
        return home_owner_name;
    }

    public void setHome_owner_name(String home_owner_name) {
        this.home_owner_name = home_owner_name;
    }

    public int getOrder_status() {
        return order_status;
    }

    /**
     * Any int is accepted, including negatives; no range of valid codes is enforced here.
     */
    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getProduct_num() {
        return product_num;
    }

    /**
     * Negative counts are stored as given, because no check limits the quantity.
     */
    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public String getShipment_status() {
        return shipment_status;
    }

    public void setShipment_status(String shipment_status) {
        this.shipment_status = shipment_status;
    }
}
