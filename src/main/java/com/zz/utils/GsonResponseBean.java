/*
 * Read-only holder for one JSON response's payload, error code and message; with no setters, the
 * fields are filled by reflection, as Gson does.
 */
package com.zz.utils;

import java.io.Serializable;

public class GsonResponseBean<T> implements Serializable {
    private T content;
    private String errCode;
    private String msg;

    public T getDataBean() {
        return content;
    }

    public String getMessage() {
        return msg;
    }

    public String getErrCode() {
        return errCode;
    }
}
