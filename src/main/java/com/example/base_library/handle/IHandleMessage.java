/*
 * Single-method callback that receives an Android Message for the implementer to act on.
 */
package com.example.base_library.handle;

import android.os.Message;

public interface IHandleMessage {
    void onHandleMessage(Message msg);
}
