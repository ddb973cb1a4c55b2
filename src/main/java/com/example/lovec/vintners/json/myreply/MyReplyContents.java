package com.example.lovec.vintners.json.myreply;

import java.io.Serializable;

/**
 * One of my replies: the thread it answers (tid, fid, subject, thread), its time in seconds (as
 * text) and its text.
 */
public class MyReplyContents implements Serializable {
    Integer pid;
    Integer tid;
    Integer fid;
    String subject;
    String dateline;
    String text;
    MyReplyThread thread;

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MyReplyThread getThread() {
        return thread;
    }

    public void setThread(MyReplyThread thread) {
        this.thread = thread;
    }
}
