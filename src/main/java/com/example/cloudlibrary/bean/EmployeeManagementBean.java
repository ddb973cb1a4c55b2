/*
 * Ties itself to a BaseActivitys screen and handler through BaseDataBean but sets up no views and
 * loads no data; both lifecycle hooks are empty.
 */
package com.example.cloudlibrary.bean;

import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.handle.MyHandler;

public class EmployeeManagementBean extends BaseDataBean<BaseActivitys> {

    public EmployeeManagementBean(BaseActivitys activity, MyHandler mHandler) {
        super(activity, mHandler);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initDate() {

    }
}
