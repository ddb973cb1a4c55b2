package com.example.jswcrm.json;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Reply envelope of the CRM API: errCode 0 means success, msg the server's message and
 * content the payload. Subclasses fix the payload type so Gson and fastjson can bind it.
 */
public class Result<T> implements Serializable {
    private static final long serialVersionUID = 7310545818826734907L;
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
