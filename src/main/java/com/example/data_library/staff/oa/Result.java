package com.example.data_library.staff.oa;

import java.io.Serializable;

/**
 * Reply envelope of the staff/company API: errCode 0 means success, msg the server's message,
 * content the payload.
 */
public class Result<T> implements Serializable {
    private int errCode;
    private String msg;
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
