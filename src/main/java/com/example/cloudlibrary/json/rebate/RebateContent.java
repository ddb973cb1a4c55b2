/*
 * Serializable data holder of thirty-two private fields, each with a plain getter and setter that
 * store and return the value unchanged. Amounts, open flags, coordinates and times are all kept as
 * Strings, so any numeric, boolean or date meaning must be parsed by callers. No serialVersionUID
 * is declared, so the JVM derives one from the class's fields and public methods. Adding, removing
 * or retyping any of them changes that value, and objects serialized before the change then fail
 * to deserialize.
 */
package com.example.cloudlibrary.json.rebate;

import java.io.Serializable;

public class RebateContent implements Serializable {

    /**
     * The int fields id, status, sort and operation_uid default to 0 when never assigned, so 0
     * also stands for absent.
     */
    private int id;
    private String a_company_uuid;
    /**
     * Typed Object, so whatever value was assigned keeps its own runtime type and callers must
     * check it before casting; the same holds for operation_post_code.
     */
    private Object type_id;
    /**
     * Tier a carries three amount fields while tiers b to d carry two each. All are Strings, so
     * nothing here checks that they are numeric, and a sum needs parsing first: adding "10" and
     * "5" as text gives "105".
     */
    private String a_department_manager_amount;
    private String a_staff_amount;
    private String a_staff_unq_amount;
    private String b_amount;
    private String b_unq_amount;
    private String c_amount;
    private String c_unq_amount;
    private String d_amount;
    private String d_unq_amount;
    /**
     * A String here but an Object in OrderWaitGoodsContentContent, so copying a barcode between
     * the two types needs a cast or conversion.
     */
    private String goods_barcode;
    private String goods_name;
    private String goods_image;
    /**
     * The four open flags are Strings rather than booleans, so a check must compare the stored
     * text; Boolean.parseBoolean reads anything other than "true" (ignoring case) as false.
     */
    private String a_is_open;
    private String b_is_open;
    private String c_is_open;
    private String d_is_open;
    private int status;
    /**
     * Both timestamps stay unparsed text; comparing them as Strings orders them correctly only
     * when they share one fixed-width, most-significant-first format.
     */
    private String create_time;
    private String update_time;
    private int sort;
    private int operation_uid;
    private String operation_person_uuid;
    private String operation_company_uuid;
    private String operation_company_name;
    private Object operation_post_code;
    /**
     * Coordinates are Strings, so distance or map use must parse them; Double.parseDouble throws
     * NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String longitude;
    private String latitude;
    private String lib_goods_code;
    private String channel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getA_company_uuid() {
        return a_company_uuid;
    }

    public void setA_company_uuid(String a_company_uuid) {
        this.a_company_uuid = a_company_uuid;
    }

    public Object getType_id() {
        return type_id;
    }

    public void setType_id(Object type_id) {
        this.type_id = type_id;
    }

    public String getA_department_manager_amount() {
        return a_department_manager_amount;
    }

    /**
     * Setters take the value as given, so passing null simply clears a String field.
     */
    public void setA_department_manager_amount(String a_department_manager_amount) {
        this.a_department_manager_amount = a_department_manager_amount;
    }

    public String getA_staff_amount() {
        return a_staff_amount;
    }

    public void setA_staff_amount(String a_staff_amount) {
        this.a_staff_amount = a_staff_amount;
    }

    public String getA_staff_unq_amount() {
        return a_staff_unq_amount;
    }

    public void setA_staff_unq_amount(String a_staff_unq_amount) {
        this.a_staff_unq_amount = a_staff_unq_amount;
    }

    public String getB_amount() {
        return b_amount;
    }

    public void setB_amount(String b_amount) {
        this.b_amount = b_amount;
    }

    public String getB_unq_amount() {
        return b_unq_amount;
    }

    public void setB_unq_amount(String b_unq_amount) {
        this.b_unq_amount = b_unq_amount;
    }

    public String getC_amount() {
        return c_amount;
    }

    public void setC_amount(String c_amount) {
        this.c_amount = c_amount;
    }

    public String getC_unq_amount() {
        return c_unq_amount;
    }

    public void setC_unq_amount(String c_unq_amount) {
        this.c_unq_amount = c_unq_amount;
    }

    public String getD_amount() {
        return d_amount;
    }

    public void setD_amount(String d_amount) {
        this.d_amount = d_amount;
    }

    public String getD_unq_amount() {
        return d_unq_amount;
    }

    public void setD_unq_amount(String d_unq_amount) {
        this.d_unq_amount = d_unq_amount;
    }

    public String getGoods_barcode() {
        return goods_barcode;
    }

    public void setGoods_barcode(String goods_barcode) {
        this.goods_barcode = goods_barcode;
    }

    public String getLib_goods_code() {
        return lib_goods_code;
    }

    public void setLib_goods_code(String lib_goods_code) {
        this.lib_goods_code = lib_goods_code;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getA_is_open() {
        return a_is_open;
    }

    public void setA_is_open(String a_is_open) {
        this.a_is_open = a_is_open;
    }

    public String getB_is_open() {
        return b_is_open;
    }

    public void setB_is_open(String b_is_open) {
        this.b_is_open = b_is_open;
    }

    public String getC_is_open() {
        return c_is_open;
    }

    public void setC_is_open(String c_is_open) {
        this.c_is_open = c_is_open;
    }

    public String getD_is_open() {
        return d_is_open;
    }

    public void setD_is_open(String d_is_open) {
        this.d_is_open = d_is_open;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getOperation_uid() {
        return operation_uid;
    }

    public void setOperation_uid(int operation_uid) {
        this.operation_uid = operation_uid;
    }

    public String getOperation_person_uuid() {
        return operation_person_uuid;
    }

    public void setOperation_person_uuid(String operation_person_uuid) {
        this.operation_person_uuid = operation_person_uuid;
    }

    public String getOperation_company_uuid() {
        return operation_company_uuid;
    }

    public void setOperation_company_uuid(String operation_company_uuid) {
        this.operation_company_uuid = operation_company_uuid;
    }

    public String getOperation_company_name() {
        return operation_company_name;
    }

    public void setOperation_company_name(String operation_company_name) {
        this.operation_company_name = operation_company_name;
    }

    public Object getOperation_post_code() {
        return operation_post_code;
    }

    public void setOperation_post_code(Object operation_post_code) {
        this.operation_post_code = operation_post_code;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
