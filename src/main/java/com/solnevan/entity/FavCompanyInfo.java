/*
 * Serializable holder for a company id, title, industry, logo and a time String, each private with
 * a getter and setter.
 */
package com.solnevan.entity;

import java.io.Serializable;

public class FavCompanyInfo implements Serializable{
    private int companyId;
    private String companyTitle;
    private String companyIndustry;
    private String companyLogo;
    private String time;

    /**
     * Accessor names are lowercase after the prefix (setCompanyid, getCompanytitle) while fields
     * are camelCase, so JavaBeans introspection sees properties named companyid, companytitle,
     * companyindustry and companylogo, not the field names.
     */
    public void setCompanyid(int companyid) {
        this.companyId = companyid;
    }

    public int getCompanyid() {
        return companyId;
    }

    public void setCompanytitle(String companytitle) {
        this.companyTitle = companytitle;
    }

    public String getCompanytitle() {
        return companyTitle;
    }

    public void setCompanyindustry(String companyindustry) {
        this.companyIndustry = companyindustry;
    }

    public String getCompanyindustry() {
        return companyIndustry;
    }

    public void setCompanylogo(String companylogo) {
        this.companyLogo = companylogo;
    }

    public String getCompanylogo() {
        return companyLogo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
