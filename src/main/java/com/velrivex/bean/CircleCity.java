package com.velrivex.bean;

/**
 * One city of the circle's city list: its name and the first letter of its pinyin.
 */
public class CircleCity {
    String cname;
    String sortLetters;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
