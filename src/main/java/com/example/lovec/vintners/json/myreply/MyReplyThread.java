package com.example.lovec.vintners.json.myreply;

import java.io.Serializable;

/**
 * The thread a reply of mine answers: section name and counts.
 */
public class MyReplyThread implements Serializable {
    Integer tid;
    String fname;
    Integer replies;
    Integer views;

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public Integer getReplies() {
        return replies;
    }

    public void setReplies(Integer replies) {
        this.replies = replies;
    }

    public Integer getViews() {
        return views;
    }

    public void setViews(Integer views) {
        this.views = views;
    }
}
