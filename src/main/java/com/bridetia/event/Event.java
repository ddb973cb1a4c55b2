package com.bridetia.event;

import java.util.ArrayList;
import java.util.List;

/**
 * One piece of background work sent through EventManager: its code picks the runner and the
 * listeners, params go to the runner, and the runner hands its results back as return params.
 */
public class Event {

    private final int code;
    private Object[] params;
    private boolean isSuccess;
    private Throwable error;
    private final List<Object> returnParams = new ArrayList<>();

    public Event(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public Object[] getParams() {
        return params;
    }

    public void setParams(Object[] params) {
        this.params = params;
    }

    /**
     * False until the runner sets it; listeners then get runEndError.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * What the runner threw, or null.
     */
    public Throwable getError() {
        return error;
    }

    void setError(Throwable error) {
        this.error = error;
    }

    public void addReturnParam(Object param) {
        returnParams.add(param);
    }

    /**
     * The first return param that is an instance of cls, or null.
     */
    public <T> T findReturnParam(Class<T> cls) {
        for (Object param : returnParams) {
            if (cls.isInstance(param)) {
                return cls.cast(param);
            }
        }
        return null;
    }
}
