package com.example.lovec.vintners.entity;

/**
 * One row of "my replies": the thread (tid, fid, subject, section name, counts), the reply's time
 * in seconds and text, and ft, true when the next row belongs to the same thread.
 */
public class FragmentMyReplyAttribute {
    Integer tid;
    Integer fid;
    boolean ft;
    String subject;
    Long dateline;
    String text;
    String fname;
    String replies;
    String views;

    public FragmentMyReplyAttribute(Integer tid, Integer fid, boolean ft, String subject, Long dateline, String text, String fname, String replies, String views) {
        this.tid = tid;
        this.fid = fid;
        this.ft = ft;
        this.subject = subject;
        this.dateline = dateline;
        this.text = text;
        this.fname = fname;
        this.replies = replies;
        this.views = views;
    }

    public Integer getTid() {
        return tid;
    }

    public Integer getFid() {
        return fid;
    }

    public boolean isFt() {
        return ft;
    }

    public String getSubject() {
        return subject;
    }

    public Long getDateline() {
        return dateline;
    }

    public String getText() {
        return text;
    }

    public String getFname() {
        return fname;
    }

    public String getReplies() {
        return replies;
    }

    public String getViews() {
        return views;
    }
}
