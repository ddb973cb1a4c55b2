package com.example.cloudlibrary.json.scanCode;

import java.io.Serializable;

/**
 * A code scanned into a warehouse.
 */
public class ScanCodeContent implements Serializable {
    private String goods_name;
    private String create_time;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
