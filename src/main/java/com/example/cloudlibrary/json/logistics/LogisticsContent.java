/*
 * Mutable record for one logistics entry with boxed fields, so unset values stay null. The one
 * exception is the check flag, whose getter turns null into false.
 */
package com.example.cloudlibrary.json.logistics;

import java.io.Serializable;

public class LogisticsContent implements Serializable {
    /**
     * Boxed so it can be null until set; getCheck hides that null from callers.
     */
    private Boolean check;
    /**
     * Boxed Long; getOrder returns null when unset, and auto-unboxing that into a long throws
     * NullPointerException.
     */
    private Long order;
    private String shipping_code;
    private Long shipping_id;
    private String shipping_name;
    private String tel;


    /**
     * Maps null to false: a fresh object, or one after setCheck(null), returns false, and
     * setCheck(true) returns true.
     */
    public Boolean getCheck() {
        return check == null ? false : check;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }

    public Long getShipping_id() {
        return shipping_id;
    }

    public void setShipping_id(Long shipping_id) {
        this.shipping_id = shipping_id;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }
}
