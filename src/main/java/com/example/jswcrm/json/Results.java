package com.example.jswcrm.json;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Second reply envelope (used by the authority and staff-list replies): errCode 0 means success,
 * msg the server's message and content the payload.
 */
public class Results<T> implements Serializable {
    private static final long serialVersionUID = -6098873015418512437L;
    @Expose
    private int errCode;
    @Expose
    private String msg;
    @Expose
    private T content;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
