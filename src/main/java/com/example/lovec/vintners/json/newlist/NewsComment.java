package com.example.lovec.vintners.json.newlist;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment on a news article, or a reply to a comment (comments holds the replies).
 * support is its like count and mySupport whether the signed-in user has liked it.
 */
public class NewsComment implements Serializable {
    Integer cid;
    Integer uid;
    String username;
    Long dateline;
    String message;
    Integer support;
    Boolean mySupport;
    ArrayList<NewsComment> comments;

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Long getDateline() {
        return dateline;
    }

    public void setDateline(Long dateline) {
        this.dateline = dateline;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getSupport() {
        return support;
    }

    public void setSupport(Integer support) {
        this.support = support;
    }

    public Boolean getMySupport() {
        return mySupport;
    }

    public void setMySupport(Boolean mySupport) {
        this.mySupport = mySupport;
    }

    public ArrayList<NewsComment> getComments() {
        return comments;
    }

    public void setComments(ArrayList<NewsComment> comments) {
        this.comments = comments;
    }
}
