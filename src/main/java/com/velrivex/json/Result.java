package com.velrivex.json;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Reply envelope of the circle API (errCode 0 = success, msg, content). The fields carry @Expose
 * because the circle feed is read with a Gson that only binds exposed fields.
 */
public class Result<T> implements Serializable {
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
