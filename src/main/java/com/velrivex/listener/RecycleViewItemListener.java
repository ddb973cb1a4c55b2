package com.velrivex.listener;

/**
 * Callbacks receive only the adapter position, not the item or its view.
 */
public interface RecycleViewItemListener {


    /**
     * 点击
     * @param position
     */
    void onItemClick(int position);

    /**
     * 长按
     * @param position
     */
    boolean onItemLongClick(int position);
}
