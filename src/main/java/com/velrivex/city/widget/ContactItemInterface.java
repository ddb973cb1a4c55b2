package com.velrivex.city.widget;

/**
 * Items for the indexed list; getItemForIndex may return null, which ContactItemComparator
 * handles.
 */
public interface ContactItemInterface {

    /**
     * 获取显示模式
     * @return 返回该条目显示模式
     */
    String getDisplayInfo();

    /**
     * @return 用于索引排序的字符
     */
    String getItemForIndex();
}
