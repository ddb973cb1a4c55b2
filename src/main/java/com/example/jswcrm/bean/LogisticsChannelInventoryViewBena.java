/*
 * BaseDataBean subclass that passes a BaseActivitys screen and its MyHandler to the base class and
 * overrides both setup hooks with no added behaviour.
 */
package com.example.jswcrm.bean;

import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.handle.MyHandler;

public class LogisticsChannelInventoryViewBena extends BaseDataBean<BaseActivitys> {


    public LogisticsChannelInventoryViewBena(BaseActivitys iHandlerMsg, MyHandler handler) {
        super(iHandlerMsg, handler);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initDate() {

    }


}
