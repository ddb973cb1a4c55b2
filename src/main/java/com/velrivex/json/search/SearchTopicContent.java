/*
 * Serializable holder of one ArrayList of SearchTopicContentList entries, read and replaced whole
 * through its getter and setter; null until set.
 */
package com.velrivex.json.search;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchTopicContent implements Serializable{

    ArrayList<SearchTopicContentList> content;

    public ArrayList<SearchTopicContentList> getContent() {
        return content;
    }

    public void setContent(ArrayList<SearchTopicContentList> content) {
        this.content = content;
    }
}
