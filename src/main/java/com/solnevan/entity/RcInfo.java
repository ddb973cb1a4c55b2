/*
 * Carries the summary fields of one resume as plain getters and setters; being Serializable lets
 * it travel in a Bundle or Intent extra. RCsItem reads these fields to fill its card.
 */
package com.solnevan.entity;

import java.io.Serializable;

public class RcInfo implements Serializable {
    /**
     * RCsItem uses this in the avatar path and, as a string, in the extra that opens the full
     * resume.
     */
    private int userid;//id
    private String resumerealname;//姓名
    private String resumelocation;//期望地址
    private String resumeworkyear;//工作年限
    private String resumedegree;//学历
    private String resumesalary;//薪资
    private String resumeindustrytype;//期望职业类
    private String resumefuntype;//期望职业
    /**
     * Held as text, but RCsItem parses it with Long.parseLong before formatting, so it must be a
     * whole number in string form.
     */
    private String resumetime;//求职时间

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getUserid() {
        return userid;
    }

    public void setResumerealname(String resumerealname) {
        this.resumerealname = resumerealname;
    }

    public String getResumerealname() {
        return resumerealname;
    }

    public void setResumelocation(String resumelocation) {
        this.resumelocation = resumelocation;
    }

    public String getResumelocation() {
        return resumelocation;
    }

    public void setResumeworkyear(String resumeworkyear) {
        this.resumeworkyear = resumeworkyear;
    }

    public String getResumeworkyear() {
        return resumeworkyear;
    }

    public void setResumedegree(String resumedegree) {
        this.resumedegree = resumedegree;
    }

    public String getResumedegree() {
        return resumedegree;
    }

    public void setResumesalary(String resumesalary) {
        this.resumesalary = resumesalary;
    }

    public String getResumesalary() {
        return resumesalary;
    }

    public void setResumeindustrytype(String resumeindustrytype) {
        this.resumeindustrytype = resumeindustrytype;
    }

    public String getResumeindustrytype() {
        return resumeindustrytype;
    }

    public void setResumefuntype(String resumefuntype) {
        this.resumefuntype = resumefuntype;
    }

    public String getResumefuntype() {
        return resumefuntype;
    }

    public void setResumetime(String resumetime) {
        this.resumetime = resumetime;
    }

    public String getResumetime() {
        return resumetime;
    }
}
