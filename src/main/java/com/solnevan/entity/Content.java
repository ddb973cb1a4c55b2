/*
 * Serializable data holder that combines company fields and job-post fields in one object, plus
 * three boolean flags and a boxed status. Each field is private with setters and getters; the two
 * favourite flags each have both an is-style and a get-style reader returning the same field.
 * Primitive fields default to 0 or false while Strings and status default to null.
 */
package com.solnevan.entity;

import java.io.Serializable;

public class Content implements Serializable{
    private int companyId;
    private String companyTitle;
    /**
     * Spelled companyAdress here, whereas CompanyEntity uses companyAddress; the accessor names
     * follow this spelling, so the bean property is companyAdress.
     */
    private String companyAdress;
    private String companyLogo;
    private String companyIndustry;
    private String companyCotype;
    /**
     * Lowercase s in companyscale, unlike companyScale in CompanyEntity; the accessors match this
     * field's spelling.
     */
    private String companyscale;
    private boolean companyfavid;
    private String companyTraffic;
    private int postId;
    private String postTitle;
    private String postText;
    /**
     * postTime is kept as a String, with no parsing or format check in its setter.
     */
    private String postTime;
    private String areaTitle;
    private String degree;
    private String employment;
    private String workyear;
    private String worktype;
    private String salary;
    private boolean postfavid;
    /**
     * apply, companyfavid and postfavid are primitive booleans, so an unset flag reads false
     * rather than null.
     */
    private boolean apply;

    /**
     * status is the one boxed Integer among the flags, so it reads null until set; unboxing it
     * into an int at that point throws NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    private Integer status;

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    /**
     * isCompanyfavid and getCompanyfavid further down both return this same field, so either
     * reader gives the same answer.
     */
    public boolean isCompanyfavid() {
        return companyfavid;
    }

    /**
     * Same pairing as above: getPostfavid returns this same field.
     */
    public boolean isPostfavid() {
        return postfavid;
    }

    public void setPostId(int postId){
        this.postId = postId;
    }
    public int getPostId(){
        return this.postId;
    }

    public void setPostTitle(String postTitle){
        this.postTitle = postTitle;
    }
    public String getPostTitle(){
        return this.postTitle;
    }

    public void setPostText(String postText){
        this.postText = postText;
    }
    public String getPostText(){
        return this.postText;
    }

    public void setPostTime(String postTime){
        this.postTime = postTime;
    }
    public String getPostTime(){
        return this.postTime;
    }

    public void setAreaTitle(String areaTitle){
        this.areaTitle = areaTitle;
    }
    public String getAreaTitle(){
        return this.areaTitle;
    }

    public void setDegree(String degree){
        this.degree = degree;
    }
    public String getDegree(){
        return this.degree;
    }

    public void setEmployment(String employment){
        this.employment = employment;
    }
    public String getEmployment(){
        return this.employment;
    }

    public void setWorkyear(String workyear){
        this.workyear = workyear;
    }
    public String getWorkyear(){
        return this.workyear;
    }

    public void setWorktype(String worktype){
        this.worktype = worktype;
    }
    public String getWorktype(){
        return this.worktype;
    }

    public void setSalary(String salary){
        this.salary = salary;
    }
    public String getSalary(){
        return this.salary;
    }

    /**
     * companyId and postId are primitive ints, so unset ids read as 0.
     */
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

    public void setCompanyAdress(String companyAdress){
        this.companyAdress = companyAdress;
    }
    public String getCompanyAdress(){
        return this.companyAdress;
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

    public void setCompanyscale(String companyscale){
        this.companyscale = companyscale;
    }
    public String getCompanyscale(){
        return this.companyscale;
    }

    /**
     * setCompanyfavid is the only writer of companyfavid; it sets the value that isCompanyfavid
     * and getCompanyfavid both return.
     */
    public void setCompanyfavid(boolean companyfavid){
        this.companyfavid = companyfavid;
    }
    public boolean getCompanyfavid(){
        return this.companyfavid;
    }

    public void setPostfavid(boolean postfavid){
        this.postfavid = postfavid;
    }
    public boolean getPostfavid(){
        return this.postfavid;
    }

    public void setCompanyTraffic(String companyTraffic) {
        this.companyTraffic = companyTraffic;
    }

    public String getCompanyTraffic() {
        return companyTraffic;
    }

}
