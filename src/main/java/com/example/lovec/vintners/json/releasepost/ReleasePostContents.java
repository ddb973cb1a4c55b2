package com.example.lovec.vintners.json.releasepost;

import java.io.Serializable;

/**
 * One thread I have published: section, subject, author, counts, last post time and flags.
 */
public class ReleasePostContents implements Serializable {
    Integer fid;
    Integer tid;
    String author;
    String subject;
    Integer replies;
    Integer views;
    Long dateline;
    boolean digest;
    boolean stickreply;

    public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public Long getDateline() {
        return dateline;
    }

    public void setDateline(Long dateline) {
        this.dateline = dateline;
    }

    public boolean isDigest() {
        return digest;
    }

    public void setDigest(boolean digest) {
        this.digest = digest;
    }

    public boolean isStickreply() {
        return stickreply;
    }

    public void setStickreply(boolean stickreply) {
        this.stickreply = stickreply;
    }
}
