package com.example.lovec.vintners.json.forum;

import java.io.Serializable;

/**
 * One thread of a forum list: its subject, section, author, counts and flags.
 */
public class ForumListContenList implements Serializable {
    Integer tid;
    Integer fid;
    String fname;
    String subject;
    String author;
    Integer authorid;
    Long dateline;
    Long lastpost;
    Integer replies;
    Integer views;
    int displayorder;
    Boolean digest;
    Integer stickreply;
    Integer fav;

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getAuthorid() {
        return authorid;
    }

    public void setAuthorid(Integer authorid) {
        this.authorid = authorid;
    }

    public Long getDateline() {
        return dateline;
    }

    public void setDateline(Long dateline) {
        this.dateline = dateline;
    }

    public Long getLastpost() {
        return lastpost;
    }

    public void setLastpost(Long lastpost) {
        this.lastpost = lastpost;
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

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public Boolean getDigest() {
        return digest;
    }

    public void setDigest(Boolean digest) {
        this.digest = digest;
    }

    public Integer getStickreply() {
        return stickreply;
    }

    public void setStickreply(Integer stickreply) {
        this.stickreply = stickreply;
    }

    public Integer getFav() {
        return fav;
    }

    public void setFav(Integer fav) {
        this.fav = fav;
    }
}
