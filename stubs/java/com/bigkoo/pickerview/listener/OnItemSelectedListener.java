/* Stand-in for the Android-PickerView library 3.x (com.bigkoo.pickerview, not served here): called when a
 * wheel comes to rest on an item. */
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
