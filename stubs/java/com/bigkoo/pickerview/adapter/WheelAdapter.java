/* Stand-in for the Android-PickerView library 3.x (com.bigkoo.pickerview, not served here): the items of a
 * wheel. */
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
