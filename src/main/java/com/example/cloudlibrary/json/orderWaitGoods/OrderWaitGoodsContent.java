package com.example.cloudlibrary.json.orderWaitGoods;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An incoming order waiting for its goods, with its products.
 */
public class OrderWaitGoodsContent implements Serializable {
    private String order_uuid;
    private String title;
    private String order_code;
    private String order_status_word;
    private String create_time;
    private String shipping_code;
    private String shipping_no;
    private ArrayList<OrderWaitGoodsContentContent> content;

    public String getOrder_uuid() {
        return order_uuid;
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getOrder_status_word() {
        return order_status_word;
    }

    public void setOrder_status_word(String order_status_word) {
        this.order_status_word = order_status_word;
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

    public String getShipping_no() {
        return shipping_no;
    }

    public void setShipping_no(String shipping_no) {
        this.shipping_no = shipping_no;
    }

    public ArrayList<OrderWaitGoodsContentContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<OrderWaitGoodsContentContent> content) {
        this.content = content;
    }
}
