package com.example.base_library;

import android.app.Activity;

import com.example.base_library.network.INetWorkData;

/**
 * Data helper of a paged list screen. The subclass sets activity, sends its requests with
 * iNetWorkData (this bean) as the receiver, and overrides the hooks it needs: onStart to load,
 * onRefresh and onLoadMore for the list's pull gestures, success and accessFailure for the
 * replies. The hooks do nothing here.
 */
public abstract class BaseDataListBean implements INetWorkData {
    public Activity activity;
    public INetWorkData iNetWorkData = this;

    public void onStart() {
    }

    public void onRefresh() {
    }

    public void onLoadMore() {
    }

    @Override
    public void success(String response, int what) {
    }

    @Override
    public void accessFailure(int what) {
    }
}
