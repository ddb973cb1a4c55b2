package com.zz.zlibrary.utils;

/**
 * A request that failed with one of the ResultCode errors (no network, bad JSON, server error);
 * the code's string resource tells the user what went wrong.
 */
public class GCResultException extends Exception {

    private final ResultCode resultCode;

    public GCResultException(ResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }
}
