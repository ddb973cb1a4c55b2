/*
 * Groups a list of outbound WarehouseContentBean records with a warehouse name, staff name, update
 * time and shipping status held once for that list.
 */
package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing this object also serializes each record in content, which works because
 * WarehouseContentBean is Serializable too.
 */
public class WarehouseOrderDetailsContentOut_product implements Serializable {
    /**
     * Same name and type as WarehouseContentBean.out_shipping_status; nothing here keeps this
     * value and the records' values in step.
     */
    private Integer out_shipping_status;
    private ArrayList<WarehouseContentBean> content;
    private String warehouse_name;
    private String staff_name;
    private String update_time;

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public Integer getOut_shipping_status() {
        return out_shipping_status;
    }

    public void setOut_shipping_status(Integer out_shipping_status) {
        this.out_shipping_status = out_shipping_status;
    }

    /**
     * Returns the stored list itself, not a copy, and null until setContent is called.
     */
    public ArrayList<WarehouseContentBean> getContent() {
        return content;
    }

    public void setContent(ArrayList<WarehouseContentBean> content) {
        this.content = content;
    }

}
