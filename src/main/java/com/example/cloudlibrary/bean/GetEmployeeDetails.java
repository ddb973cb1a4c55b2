/*
 * One shared instance, reached through getInstance, offers employeeDetails. That method builds a
 * new NetWorkRequest on each call, and its success callback writes straight into AuthorityBean, so
 * callers read the result there rather than from a return value.
 */
package com.example.cloudlibrary.bean;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.data_library.InterfaceAddress;

/**
 * 获取员工详情并保存其权限信息
 */

public class GetEmployeeDetails {

    Activity activity;
    NetWorkRequest netWorkRequest;
    private GetEmployeeDetails(){
    }

    private static class SingletonHolder{
        /**
         * The instance is created once, when getInstance first loads this holder class.
         */
        private static GetEmployeeDetails instance = new GetEmployeeDetails();
    }


    public static GetEmployeeDetails getInstance(){
        return SingletonHolder.instance;
    }

    protected void method(){
        // Only prints the class name to standard output.
        System.out.println("GetEmployeeDetails");
    }

    /**
     * Each call sends a request bound to this activity without keeping it in the singleton. A
     * success stores the parsed Authority, and this code ignores failures.
     */
    public void employeeDetails(Activity activity){
        NetWorkRequest request = new NetWorkRequest(activity, new INetWorkData() {
            @Override
            public void success(String data, int type) {
                Authority authority = JSON.parseObject(data, Authority.class);
                AuthorityBean.getInstance().setAuthority(authority);
            }

            @Override
            public void accessFailure(int type) {

            }
        });
        InterfaceAddress.getInstance().getEmployeedetails(request);
    }

}
