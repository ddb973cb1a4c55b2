/*
 * Serializable data holder for one company: an int id, a run of String details, a favourite count
 * and a boolean favourite flag, each private behind a plain getter and setter pair with no
 * validation. Primitive fields start at 0 or false and Strings at null, so a freshly built or
 * partly filled instance reports a false flag and a zero count rather than null.
 */
package com.solnevan.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the computed serialized
 * version and earlier serialized instances fail to read back.
 */
public class CompanyEntity implements Serializable {
    /**
     * companyId is a primitive int, so an unset id reads as 0 and cannot be told apart from a real
     * id of 0.
     */
    private int companyId;
    private String companyTitle;
    private String companyAddress;
    private String companyPhone;
    private String companyText;
    private String companyTraffic;
    private String companyTime;
    /**
     * companyMap and companyBaiduMap are separate Strings with independent setters; nothing here
     * keeps them in step.
     */
    private String companyMap;
    private String companyBaiduMap;
    private String companyLogo;
    private String companyIndustry;
    private String companyCotype;
    private String companyScale;
    private String companyWebsite;
    private String companyEmail;
    private String companyTel;
    private String companyUsername;
    /**
     * favcount and fav are stored separately; setting one leaves the other as it was, so a caller
     * that needs them to agree has to set both.
     */
    private int favcount;
    private boolean fav;

    public void setCompanyId(int companyId){
        this.companyId = companyId;
    }
    public int getCompanyId(){
        return this.companyId;
    }

    public void setCompanyTitle(String companyTitle){
        this.companyTitle = companyTitle;
    }
    public String getCompanyTitle(){
        return this.companyTitle;
    }

    public void setCompanyAddress(String companyAddress){
        this.companyAddress = companyAddress;
    }
    public String getCompanyAddress(){
        return this.companyAddress;
    }

    public void setCompanyPhone(String companyPhone){
        this.companyPhone = companyPhone;
    }
    public String getCompanyPhone(){
        return this.companyPhone;
    }

    public void setCompanyText(String companyText){
        this.companyText = companyText;
    }
    public String getCompanyText(){
        return this.companyText;
    }

    public void setCompanyTraffic(String companyTraffic){
        this.companyTraffic = companyTraffic;
    }
    public String getCompanyTraffic(){
        return this.companyTraffic;
    }

    public void setCompanyTime(String companyTime){
        this.companyTime = companyTime;
    }
    public String getCompanyTime(){
        return this.companyTime;
    }

    public void setCompanyMap(String companyMap){
        this.companyMap = companyMap;
    }
    public String getCompanyMap(){
        return this.companyMap;
    }

    public void setCompanyBaiduMap(String companyBaiduMap){
        this.companyBaiduMap = companyBaiduMap;
    }
    public String getCompanyBaiduMap(){
        return this.companyBaiduMap;
    }

    public void setCompanyLogo(String companyLogo){
        this.companyLogo = companyLogo;
    }
    public String getCompanyLogo(){
        return this.companyLogo;
    }

    public void setCompanyIndustry(String companyIndustry){
        this.companyIndustry = companyIndustry;
    }
    public String getCompanyIndustry(){
        return this.companyIndustry;
    }

    public void setCompanyCotype(String companyCotype){
        this.companyCotype = companyCotype;
    }
    public String getCompanyCotype(){
        return this.companyCotype;
    }

    public void setCompanyScale(String companyScale){
        this.companyScale = companyScale;
    }
    public String getCompanyScale(){
        return this.companyScale;
    }

    public void setCompanyWebsite(String companyWebsite){
        this.companyWebsite = companyWebsite;
    }
    public String getCompanyWebsite(){
        return this.companyWebsite;
    }

    public void setCompanyEmail(String companyEmail){
        this.companyEmail = companyEmail;
    }
    public String getCompanyEmail(){
        return this.companyEmail;
    }

    public void setCompanyTel(String companyTel){
        this.companyTel = companyTel;
    }
    public String getCompanyTel(){
        return this.companyTel;
    }

    public void setCompanyUsername(String companyUsername){
        this.companyUsername = companyUsername;
    }
    public String getCompanyUsername(){
        return this.companyUsername;
    }

    /**
     * The reader is named getFav rather than isFav; JavaBeans introspection accepts either for a
     * boolean, so the property name is fav.
     */
    public void setFav(boolean fav){
        this.fav = fav;
    }
    public boolean getFav(){
        return this.fav;
    }

    /**
     * Accepts any int, including negatives; no bound is checked.
     */
    public void setFavcount(int favcount){
        this.favcount = favcount;
    }
    public int getFavcount(){
        return this.favcount;
    }
}
