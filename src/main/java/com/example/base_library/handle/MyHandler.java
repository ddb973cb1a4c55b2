package com.example.base_library.handle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that forwards every message to its owner's onHandleMessage. The owner is held weakly,
 * so a pending network answer does not keep a closed screen alive; messages that arrive after the
 * owner is gone are dropped.
 */
public class MyHandler<T extends IHandleMessage> extends Handler {
    private final WeakReference<T> owner;

    public MyHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T t = owner.get();
        if (t != null) {
            t.onHandleMessage(msg);
        }
    }
}
