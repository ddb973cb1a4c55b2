package com.velrivex.json.circle;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One comment under a circle post: who wrote it (uid, author), to whom it replies (touid,
 * tousername, empty for a comment on the post), and the post it belongs to (tid, pid, fid).
 */
public class Postpulishitems implements Serializable {
    @Expose
    Long pid;
    @Expose
    Long tid;
    @Expose
    Long fid;
    @Expose
    Long uid;
    @Expose
    String author;
    @Expose
    Long touid;
    @Expose
    String tousername;
    @Expose
    String message;
    @Expose
    Long dateline;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getTid() {
        return tid;
    }

    public void setTid(Long tid) {
        this.tid = tid;
    }

    public Long getFid() {
        return fid;
    }

    public void setFid(Long fid) {
        this.fid = fid;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Long getTouid() {
        return touid;
    }

    public void setTouid(Long touid) {
        this.touid = touid;
    }

    public String getTousername() {
        return tousername;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getDateline() {
        return dateline;
    }

    public void setDateline(Long dateline) {
        this.dateline = dateline;
    }
}
