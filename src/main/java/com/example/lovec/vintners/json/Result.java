package com.example.lovec.vintners.json;

import java.io.Serializable;

/**
 * Reply envelope of the vintners API: errCode 0 means success, msg is the server's message and
 * content the payload. Subclasses fix the payload type so Gson can bind it.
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

    /**
     * True when the server reports success (errCode 0).
     */
    public boolean isOk() {
        return errCode == 0;
    }
}
