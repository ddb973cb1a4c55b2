/*
 * Callback that receives an android.os.Message for the implementer to handle.
 */
package com.example.oa.statichelper.bridgehelper.handle;

import android.os.Message;

/**
 * 处理UI线程
 */
public interface IHandleMessage {
    void onHandleMessage(Message msg);
}
