/*
 * Serializable data holder with sixteen private fields, each read and written through a plain
 * getter and setter pair. No method validates, converts or derives anything, so values come back
 * exactly as they were stored.
 */
package com.example.cloudlibrary.json.orderWaitGoods;

import java.io.Serializable;

public class OrderWaitGoodsContentContent implements Serializable {
    /**
     * Java serialization compares this value when reading a stream; changing it makes previously
     * serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4335420667556060322L;

    /**
     * The int fields default to 0 when never set, so a zero out_num, out_shipping_status or
     * order_status cannot be told apart from a missing one.
     */
    private int out_num;
    private String goods_name;
    private int out_shipping_status;
    /**
     * Kept as raw text; nothing here parses or checks the time format, so sorting or display
     * formatting falls to callers.
     */
    private String create_time;
    private String shipping_code;
    private String batch_uuid;
    private String title;
    private String lib_goods_code;
    private String order_code;
    private int order_status;
    private String goods_image;
    private String out_uuid;
    /**
     * Typed Object, unlike the String fields around it, so any value type is stored as-is and a
     * caller must check the runtime type before casting.
     */
    private Object goods_barcode;
    private String order_uuid;
    private String shipping_name;
    private String shipping_no;

    public int getOut_num() {
        return out_num;
    }

    /**
     * Setters store the argument directly, with no range or null checks, and the same holds for
     * every String field below.
     */
    public void setOut_num(int out_num) {
        this.out_num = out_num;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getOut_shipping_status() {
        return out_shipping_status;
    }

    public void setOut_shipping_status(int out_shipping_status) {
        this.out_shipping_status = out_shipping_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public String getBatch_uuid() {
        return batch_uuid;
    }

    public void setBatch_uuid(String batch_uuid) {
        this.batch_uuid = batch_uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLib_goods_code() {
        return lib_goods_code;
    }

    public void setLib_goods_code(String lib_goods_code) {
        this.lib_goods_code = lib_goods_code;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getOut_uuid() {
        return out_uuid;
    }

    public void setOut_uuid(String out_uuid) {
        this.out_uuid = out_uuid;
    }

    public Object getGoods_barcode() {
        return goods_barcode;
    }

    public void setGoods_barcode(Object goods_barcode) {
        this.goods_barcode = goods_barcode;
    }

    public String getOrder_uuid() {
        return order_uuid;
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getShipping_no() {
        return shipping_no;
    }

    public void setShipping_no(String shipping_no) {
        this.shipping_no = shipping_no;
    }
}
