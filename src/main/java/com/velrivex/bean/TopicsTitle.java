package com.velrivex.bean;

/**
 * One circle column to publish into: its title and fid; ft true when it is the chosen one.
 */
public class TopicsTitle {
    String title;
    String fid;
    Boolean ft;

    public TopicsTitle() {
    }

    public TopicsTitle(String title, String fid, Boolean ft) {
        this.title = title;
        this.fid = fid;
        this.ft = ft;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public Boolean getFt() {
        return ft != null && ft;
    }

    public void setFt(Boolean ft) {
        this.ft = ft;
    }
}
