/*
 * Serializable holder for one job post with its company: each of its ten fields has a field of the
 * same name and type in Content. Fields are private behind plain setters and getters with no
 * validation.
 */
package com.solnevan.entity;

import java.io.Serializable;

public class FavJobInfo implements Serializable{
    /**
     * postId and companyId are primitive ints and read 0 when unset; every other field is a String
     * and reads null.
     */
    private int postId;
    private String postTitle;
    /**
     * postTime and salary are Strings, stored as given with no parsing.
     */
    private String postTime;
    private String areaTitle;
    private String degree;
    private String salary;
    private int companyId;
    private String companyTitle;
    private String companyLogo;
    private String companyTraffic;

    /**
     * Setters store arguments as given; no null, empty or range checks are made.
     */
    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setAreaTitle(String areaTitle) {
        this.areaTitle = areaTitle;
    }

    public String getAreaTitle() {
        return areaTitle;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDegree() {
        return degree;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSalary() {
        return salary;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyTraffic(String companyTraffic) {
        this.companyTraffic = companyTraffic;
    }

    public String getCompanyTraffic() {
        return companyTraffic;
    }
}
