/*
 * Fetches workbench resources through one shared instance. readWorkbenchData stores the caller's
 * callback on the singleton and issues a request whose results go to the shared iNetWorkData
 * listener.
 */
package com.example.cloudlibrary.bean;

import android.app.Activity;

import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;

public class WorkbenchBean {
    WorkbenchInterFace workbenchInterFace;

    INetWorkData iNetWorkData = new INetWorkData() {
        @Override
        public void success(String obj, int what) {
            if (workbenchInterFace != null) {
            }
        }

        @Override
        public void accessFailure(int what) {

        }
    };

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static WorkbenchBean instance = new WorkbenchBean();
    }

    private WorkbenchBean() {
    }

    public static WorkbenchBean getInstance() {
        return SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("WorkbenchBean");
    }

    public void readWorkbenchData(Activity activity, WorkbenchInterFace workbenchInterFace) {
        // The callback is a field of the singleton, so each call replaces the previous caller's
        // callback.
        this.workbenchInterFace = workbenchInterFace;
        NetWorkRequest netWorkRequest = new NetWorkRequest(activity, iNetWorkData);
        netWorkRequest.myStringRequest("https://auth.example/api/resources");
    }
}
