package com.solnevan.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One position with interview slots: the post and its company, and the slots (AboutFaceItemList)
 * with the user's booking, sign-in and result states.
 */
public class BespeakInterviewsContent implements Serializable {
    private Integer companyId;
    private Integer postId;
    private String postTitle;
    private String companyTitle;
    private String companyLogo;
    private String degree;
    private String worktype;
    private String salary;
    private String areaTitle;
    /** The card's corner label, e.g. 面试邀约. */
    private String bespeaktype;
    private ArrayList<AboutFaceItemList> aboutFaceItemList;

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getPostId() {
        return postId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getWorktype() {
        return worktype;
    }

    public void setWorktype(String worktype) {
        this.worktype = worktype;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getAreaTitle() {
        return areaTitle;
    }

    public void setAreaTitle(String areaTitle) {
        this.areaTitle = areaTitle;
    }

    public String getBespeaktype() {
        return bespeaktype;
    }

    public void setBespeaktype(String bespeaktype) {
        this.bespeaktype = bespeaktype;
    }

    public ArrayList<AboutFaceItemList> getAboutFaceItemList() {
        return aboutFaceItemList;
    }

    public void setAboutFaceItemList(ArrayList<AboutFaceItemList> aboutFaceItemList) {
        this.aboutFaceItemList = aboutFaceItemList;
    }
}
