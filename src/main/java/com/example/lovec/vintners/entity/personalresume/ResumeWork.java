package com.example.lovec.vintners.entity.personalresume;

import java.io.Serializable;

/**
 * One work entry of a resume: company, industry (cats), years and a summary. show is the row's open state in the resume screen, not sent by the server.
 */
public class ResumeWork implements Serializable {
    private String company;
    private String cats;
    private String yearBegin;
    private String yearEnd;
    private String summary;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCats() {
        return cats;
    }

    public void setCats(String cats) {
        this.cats = cats;
    }

    public String getYearBegin() {
        return yearBegin;
    }

    public void setYearBegin(String yearBegin) {
        this.yearBegin = yearBegin;
    }

    public String getYearEnd() {
        return yearEnd;
    }

    public void setYearEnd(String yearEnd) {
        this.yearEnd = yearEnd;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    private transient boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
