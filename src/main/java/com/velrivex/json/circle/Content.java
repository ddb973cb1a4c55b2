package com.velrivex.json.circle;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One circle post: author (uid, author), text, pictures, topic, time, the members who liked it
 * (agreeusers) and its comments (postpulishitems).
 */
public class Content implements Serializable {
    @Expose
    Long tid;
    @Expose
    Long pid;
    @Expose
    Long fid;
    @Expose
    Long uid;
    @Expose
    String author;
    @Expose
    String message;
    @Expose
    String topic;
    @Expose
    ArrayList<String> pics;
    @Expose
    Long dateline;
    @Expose
    ArrayList<Touser> agreeusers;
    @Expose
    ArrayList<Postpulishitems> postpulishitems;

    public Long getTid() {
        return tid;
    }

    public void setTid(Long tid) {
        this.tid = tid;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public ArrayList<String> getPics() {
        return pics;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    public Long getDateline() {
        return dateline;
    }

    public void setDateline(Long dateline) {
        this.dateline = dateline;
    }

    public ArrayList<Touser> getAgreeusers() {
        return agreeusers;
    }

    public void setAgreeusers(ArrayList<Touser> agreeusers) {
        this.agreeusers = agreeusers;
    }

    public ArrayList<Postpulishitems> getPostpulishitems() {
        return postpulishitems;
    }

    public void setPostpulishitems(ArrayList<Postpulishitems> postpulishitems) {
        this.postpulishitems = postpulishitems;
    }
}
