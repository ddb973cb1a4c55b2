/*
 * Holds the per-group contact counts for the contact grouping view, plus a message string, as a
 * serializable bean. Every count is kept as a String, so callers must parse it before doing
 * arithmetic, and a field that was never set stays null. Each field has a plain getter and setter
 * with no checks or conversion, and the snake_case field names match the accessor names exactly.
 * The class is the payload type of ContactViewNumber's Result.
 */
package com.evronia.json;

import java.io.Serializable;

public class ContactViewNumberContent implements Serializable {

    String all_count;//全部联系人
    String no_data_count;//非认证商家
    String only_auth_count;//业务认证商家
    String only_auth_business_count;//认证商家
    String un_auth_business_count;//未认证业务商家
    String user_count;//会员/粉丝
    String un_auth_count;//未认证联系人
    /**
     * Carries a text message alongside the counts; nothing in this class reads or checks it.
     */
    String message;

    public String getAll_count() {
        return all_count;
    }

    public void setAll_count(String all_count) {
        this.all_count = all_count;
    }

    public String getNo_data_count() {
        return no_data_count;
    }

    public void setNo_data_count(String no_data_count) {
        this.no_data_count = no_data_count;
    }

    public String getOnly_auth_count() {
        return only_auth_count;
    }

    public void setOnly_auth_count(String only_auth_count) {
        this.only_auth_count = only_auth_count;
    }

    public String getOnly_auth_business_count() {
        return only_auth_business_count;
    }

    public void setOnly_auth_business_count(String only_auth_business_count) {
        this.only_auth_business_count = only_auth_business_count;
    }

    public String getUn_auth_business_count() {
        return un_auth_business_count;
    }

    public void setUn_auth_business_count(String un_auth_business_count) {
        this.un_auth_business_count = un_auth_business_count;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public String getUn_auth_count() {
        return un_auth_count;
    }

    public void setUn_auth_count(String un_auth_count) {
        this.un_auth_count = un_auth_count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
