package com.example.lovec.vintners.json.forum;

import java.io.Serializable;

/**
 * One entry of a news channel's sub-menu. topic true means the entry is a topic (special) that
 * opens its own page; otherwise type is the category whose articles are listed.
 */
public class NewsClassiMenu implements Serializable {
    int index;
    String title;
    Integer type;
    Boolean topic;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Boolean getTopic() {
        return topic;
    }

    public void setTopic(Boolean topic) {
        this.topic = topic;
    }
}
