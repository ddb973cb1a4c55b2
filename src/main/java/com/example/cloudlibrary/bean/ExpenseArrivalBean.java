/*
 * Generic BaseDataBean for any IHandleMessage host. It holds an ExpenseArrivalBeanAdapter field,
 * and its view and data hooks are empty.
 */
package com.example.cloudlibrary.bean;

import com.example.base_library.BaseDataBean;
import com.example.base_library.handle.IHandleMessage;
import com.example.base_library.handle.MyHandler;
import com.example.cloudlibrary.adapter.ExpenseArrivalBeanAdapter;

public class ExpenseArrivalBean<T extends IHandleMessage> extends BaseDataBean<T> {
    ExpenseArrivalBeanAdapter adapter;

    public ExpenseArrivalBean(T activity, MyHandler mHandler) {
        super(activity, mHandler);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initDate() {

    }
}
