package com.example.lovec.vintners.json.identityseriously;

import java.io.Serializable;

/**
 * Merchant verification form for the wholesale market (POST /api/sd/auth): the company, the
 * contact person with the phone and its SMS code, and the uploaded ID card and business licence.
 */
public class AuthenticationInformation implements Serializable {
    private String companyName;
    private String name;
    private String phone;
    private String captcha;
    private String idCard;
    private String businessLicense;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }
}
