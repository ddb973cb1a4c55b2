package com.example.base_library;

import com.example.base_library.handle.IHandleMessage;
import com.example.base_library.handle.MyHandler;

/**
 * View-and-data helper of one screen (a BaseActivitys, BasePhotoActivitys or BaseFragments host):
 * subclasses set up views in initViews and load data in initDate, working through activity and
 * myHandler.
 */
public abstract class BaseDataBean<T extends IHandleMessage> {
    public T activity;
    public MyHandler<T> myHandler;

    /**
     * Accepts a raw MyHandler and stores it in the typed field without a check.
     */
    @SuppressWarnings("unchecked")
    public BaseDataBean(T activity, MyHandler myHandler) {
        this.activity = activity;
        this.myHandler = myHandler;
    }

    public abstract void initViews();

    public abstract void initDate();
}
