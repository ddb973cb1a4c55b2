/*
 * Carries one trend point as ten String fields, each null until its setter runs and returned
 * unchanged by its getter; nothing is parsed or validated.
 */
package com.example.jswcrm.json.productTrend;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field makes earlier serialized forms fail to load.
 */
public class ProductTrendSpot implements Serializable {
    private String company_uuid;
    private String order_uuid;
    private String batch_uuid;
    private String lib_goods_code;
    private String channel;
    private String encryption_value;
    /**
     * Longitude and latitude are kept as text, so numeric use needs parsing:
     * Double.parseDouble("121.47") yields 121.47, while a null or non-numeric value throws.
     */
    private String longitude;
    private String latitude;
    /**
     * create_time is also a raw String; no format is imposed here.
     */
    private String create_time;
    /**
     * type is free text, so compare it with equals, not ==.
     */
    private String type;

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public String getOrder_uuid() {
        return order_uuid;
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    public String getBatch_uuid() {
        return batch_uuid;
    }

    public void setBatch_uuid(String batch_uuid) {
        this.batch_uuid = batch_uuid;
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

    public String getEncryption_value() {
        return encryption_value;
    }

    public void setEncryption_value(String encryption_value) {
        this.encryption_value = encryption_value;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
