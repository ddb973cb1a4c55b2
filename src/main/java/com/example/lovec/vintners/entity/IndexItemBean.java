package com.example.lovec.vintners.entity;

/**
 * One sub-section in the forum section drawer: its name (username), fid and the first letter of
 * its pinyin (sortLetters) for the letter index.
 */
public class IndexItemBean {
    String username;
    String fid;
    String sortLetters;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
