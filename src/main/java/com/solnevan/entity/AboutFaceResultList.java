package com.solnevan.entity;

import java.io.Serializable;

/**
 * One step of an interview's progress (e.g. 签到, 面试结果): its title and its date in seconds.
 * For the "面试结果" step the date carries the outcome instead: 0 failed, 1 passed.
 */
public class AboutFaceResultList implements Serializable {
    private String title;
    private Long date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
