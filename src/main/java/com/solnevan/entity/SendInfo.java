/*
 * A Serializable data holder for one job post and its company: ids, titles, post time, area,
 * degree, salary, logo and traffic text. Every field has a plain setter and getter with no
 * validation or conversion. Being Serializable, an instance can be put into an Intent extra or a
 * Bundle as a whole.
 */
package com.solnevan.entity;

import java.io.Serializable;

public class SendInfo implements Serializable {
    /**
     * This is an int, so it reads 0 until it is set; the String fields read null until set.
     */
    private int postId;
    private String postTitle;
    private String postTime;
    private String areaTitle;
    private String degree;
    private String salary;
    /**
     * It identifies the company, separately from postId, which identifies the post.
     */
    private int companyId;
    private String companyTitle;
    private String companyLogo;
    private String companyTraffic;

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
