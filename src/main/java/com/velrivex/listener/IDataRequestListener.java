package com.velrivex.listener;

/**
 * Single success callback; the payload is untyped, so implementers must cast it.
 */
public interface IDataRequestListener {

    /**
     * 数据请求成功后的回调
     *
     * @param object 数据
     */
    void loadSuccess(Object object);
}
