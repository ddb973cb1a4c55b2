package com.velrivex.json.search;

import java.io.Serializable;

/**
 * One topic found by the topic search: its id (null for a new topic), name (#name#) and views.
 */
public class SearchTopicContentList implements Serializable {
    Long id;
    String topicname;
    Long viewcount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTopicname() {
        return topicname;
    }

    public void setTopicname(String topicname) {
        this.topicname = topicname;
    }

    public Long getViewcount() {
        return viewcount;
    }

    public void setViewcount(Long viewcount) {
        this.viewcount = viewcount;
    }
}
