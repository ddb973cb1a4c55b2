/*
 * Holds a single int count that defaults to 0 when unset.
 */
package com.example.cloudlibrary.json.notice;

public class MessageNumberContent  {
    int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
