/*
 * Data class for the content of an Authority, bound from JSON by fastjson through its setters when
 * GetEmployeeInformation parses a response. AuthorityBean reads company and employee from it,
 * trying company first, to derive company and staff identifiers.
 */
package com.example.base_library.authority.authent.authority;

import com.example.base_library.authority.business.BusinessCompanyContent;
import com.example.base_library.authority.face.FaceRecognitionFace;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 得到账号权限bean（用户信息bean）
 */

public class AuthorityContent implements Serializable {
    private static final long serialVersionUID = -8063706961587538665L;
    /**
     * Has no initializer, so it is null when the key is absent; the sample comment shows a
     * one-element list.
     */
    private ArrayList<Integer> companyLevels;//": [2],
    /**
     * When this is non-null, AuthorityBean takes the company UUID and name from here even if
     * employee is also set.
     */
    private BusinessCompanyContent company;//": null,
    private String crmRole;
    private ArrayList<LevelAlias> levelAlias;//": [],
    private FaceRecognitionFace face;
    private AuthorityContentCrmConfigs crmConfigs;
    /**
     * Fallback source for the company UUID and name, and the only source of the staff UUID in
     * AuthorityBean.
     */
    private AuthorityContentEmployee employee;
    /**
     * 控制差旅订单，报销选择频道（商旅风控后台）
     */
    private boolean saleConfigEnable;
    /**
     * Backed by a primitive boolean, so an absent key reads as false rather than null.
     */
    public boolean isSaleConfigEnable() {
        return saleConfigEnable;
    }

    public void setSaleConfigEnable(boolean saleConfigEnable) {
        this.saleConfigEnable = saleConfigEnable;
    }

    public ArrayList<Integer> getCompanyLevels() {
        return companyLevels;
    }

    public void setCompanyLevels(ArrayList<Integer> companyLevels) {
        this.companyLevels = companyLevels;
    }

    public BusinessCompanyContent getCompany() {
        return company;
    }

    public void setCompany(BusinessCompanyContent company) {
        this.company = company;
    }

    public String getCrmRole() {
        return crmRole;
    }

    public void setCrmRole(String crmRole) {
        this.crmRole = crmRole;
    }

    public ArrayList<LevelAlias> getLevelAlias() {
        return levelAlias;
    }

    public void setLevelAlias(ArrayList<LevelAlias> levelAlias) {
        this.levelAlias = levelAlias;
    }

    public FaceRecognitionFace getFace() {
        return face;
    }

    public void setFace(FaceRecognitionFace face) {
        this.face = face;
    }

    public AuthorityContentCrmConfigs getCrmConfigs() {
        return crmConfigs;
    }

    public void setCrmConfigs(AuthorityContentCrmConfigs crmConfigs) {
        this.crmConfigs = crmConfigs;
    }

    public AuthorityContentEmployee getEmployee() {
        return employee;
    }

    public void setEmployee(AuthorityContentEmployee employee) {
        this.employee = employee;
    }
}
