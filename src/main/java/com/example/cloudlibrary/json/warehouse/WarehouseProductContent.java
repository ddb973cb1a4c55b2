package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;

/**
 * A product in stock in a warehouse.
 */
public class WarehouseProductContent implements Serializable {
    private String warehouse_uuid;
    private String goods_name;
    private String lib_goods_code;
    private String channel;
    private int num;
    private int un_out;

    public String getWarehouse_uuid() {
        return warehouse_uuid;
    }

    public void setWarehouse_uuid(String warehouse_uuid) {
        this.warehouse_uuid = warehouse_uuid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getUn_out() {
        return un_out;
    }

    public void setUn_out(int un_out) {
        this.un_out = un_out;
    }
}
