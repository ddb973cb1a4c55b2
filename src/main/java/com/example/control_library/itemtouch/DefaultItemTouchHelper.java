package com.example.control_library.itemtouch;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * An ItemTouchHelper wired to a DefaultItemTouchHelpCallback: attach it to a RecyclerView and
 * switch dragging (long press, or startDrag from a handle) and swiping on as needed.
 */
public class DefaultItemTouchHelper extends ItemTouchHelper {
    private final DefaultItemTouchHelpCallback callback;

    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback.OnItemTouchCallbackListener listener) {
        this(new DefaultItemTouchHelpCallback(listener));
    }

    private DefaultItemTouchHelper(DefaultItemTouchHelpCallback callback) {
        super(callback);
        this.callback = callback;
    }

    public void setDragEnable(boolean dragEnable) {
        callback.setDragEnable(dragEnable);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        callback.setSwipeEnable(swipeEnable);
    }
}
