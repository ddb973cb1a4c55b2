package com.example.lovec.vintners.json;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a paged list answer; content holds the items of the page.
 */
public class Page<T> implements Serializable {
    private ArrayList<T> content;

    public ArrayList<T> getContent() {
        return content;
    }

    public void setContent(ArrayList<T> content) {
        this.content = content;
    }
}
