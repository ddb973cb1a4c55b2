/*
 * Describes one outbound goods record: buyer, order, operator, time, goods, batch, quantity and
 * source channel. Every field except the quantity is a string. Accessors pass values through
 * unchanged, except the quantity getter, which replaces a missing value with zero.
 */
package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;

public class WarehouseOutList implements Serializable{ //出库货品
    private String buyer_uuid;  //买方UUid
    private String buyer_name;  //买方公司名
    private String order_uuid;  //订单UUid
    private String operation_staff_name;  //操作人姓名
    private String update_time;  //操作时间
    private String lib_goods_code;  //入/出库商品UUid
    private String goods_name;  //商品名字
    private String batch_code;  //批次编码
    private String batch_name;  //批次名字
    /**
     * Boxed so it can hold null when never set; only the field itself keeps that distinction,
     * because the getter hides it.
     */
    private Long out_num;  //出库数量
    private String channel;  //来源渠道


    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public Long getOut_num() {
        // Returns 0 instead of null, so callers can unbox or add without a null check; for
        // example, an unset quantity sums as 0. The conditional unboxes out_num to long and boxes
        // the result back, so the returned Long may be a different object from the stored one.
        return out_num==null?0:out_num;
    }

    /**
     * Accepts null and stores it as is; only the getter maps it to 0.
     */
    public void setOut_num(Long out_num) {
        this.out_num = out_num;
    }

    public String getOrder_uuid() {
        return order_uuid;
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getBatch_code() {
        return batch_code;
    }

    public void setBatch_code(String batch_code) {
        this.batch_code = batch_code;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getBuyer_uuid() {
        return buyer_uuid;
    }

    public void setBuyer_uuid(String buyer_uuid) {
        this.buyer_uuid = buyer_uuid;
    }

    public String getLib_goods_code() {
        return lib_goods_code;
    }

    public void setLib_goods_code(String lib_goods_code) {
        this.lib_goods_code = lib_goods_code;
    }

    public String getOperation_staff_name() {
        return operation_staff_name;
    }

    public void setOperation_staff_name(String operation_staff_name) {
        this.operation_staff_name = operation_staff_name;
    }
}
