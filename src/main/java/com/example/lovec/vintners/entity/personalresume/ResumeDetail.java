/*
 * Holds one résumé as mutable properties: twenty-three string fields, three nested lists of work,
 * language and skill entries, and two boolean flags. Each accessor only reads or assigns its own
 * field, with no checks, conversion or copying, so null stays null until a setter runs and a
 * getter hands back the very list a setter stored. Because the class is Serializable, writing an
 * instance with Java serialization also writes the three lists, and that fails at runtime if any
 * list or element is not serializable.
 */
package com.example.lovec.vintners.entity.personalresume;

import java.io.Serializable;
import java.util.List;

public class ResumeDetail  implements Serializable {
    /**
     * Both flags default to true, so a new instance answers true from isShow() and isFav() until
     * setShow(false) or setFav(false) is called.
     */
    private boolean isShow=true;
    private boolean fav = true;
    /**
     * Each ...type field has a matching ...typename field, but nothing here ties the two together:
     * setting one leaves the other as it was, so callers must set both to keep them in step.
     */
    private String resumefuntype;
    private String resumeindustrytype;
    private String resumefuntypename;
    private String resumeindustrytypename;

    /**
     * Every value in this block, including dates, salary and work years, is a plain String; this
     * class parses and validates nothing, so the format is whatever the caller stored.
     */
    private  String resumegender;         //性别
    private  String resumelocation;       //所在地
    private  String resumebirthday;       //出生日期
    private  String resumebirthplace;       //籍贯
    private  String resumedegree;         //学历
    private  String resumesalary;        //期望薪水
    private  String resumesubmajor;       //子类
    private  String resumeworkyear;      //年限
    private  String resumestatus;         //求职状态
    private  String resumemobile;         //手机号
    private  String resumeintroduction;   //自我描述
    private  String resumeemail;          //Email
    private  String resumetime;          //更新时间
    private  String resumeschoolname;    //学校
    private  String resumerealname;       //真实姓名


    /**
     * These lists may be null and are shared, not copied: adding to the list returned by
     * getResumework() changes this object's list too.
     */
    private List<ResumeWork> resumework;
  private List<ResumeLanguage> resumelanguage;
  private List<ResumeSkill> resumeskill;

    private String userid;         //用户id

    /**
     * Kept as a String rather than a boolean, so no set of allowed values is enforced here.
     */
    private String resumedisplay;      //手机号是否公开

    /**
     * Card type and ID number are separate strings; nothing checks that a number fits its stated
     * card type.
     */
    private   String resumecardtype;        //证件类型

    private String resumeidnumber;         //证件号

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public String getResumefuntypename() {
        return resumefuntypename;
    }

    public void setResumefuntypename(String resumefuntypename) {
        this.resumefuntypename = resumefuntypename;
    }

    public String getResumeindustrytypename() {
        return resumeindustrytypename;
    }

    public void setResumeindustrytypename(String resumeindustrytypename) {
        this.resumeindustrytypename = resumeindustrytypename;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }



    public String getResumeidnumber() {
        return resumeidnumber;
    }

    public void setResumeidnumber(String resumeidnumber) {
        this.resumeidnumber = resumeidnumber;
    }



    public String getResumebirthday() {
        return resumebirthday;
    }

    public void setResumebirthday(String resumebirthday) {
        this.resumebirthday = resumebirthday;
    }




    public String getResumerealname() {
        return resumerealname;
    }

    public void setResumerealname(String resumerealname) {
        this.resumerealname = resumerealname;
    }


    public String getResumebirthplace() {
        return resumebirthplace;
    }

    public void setResumebirthplace(String resumebirthplace) {
        this.resumebirthplace = resumebirthplace;
    }




    public String getResumeintroduction() {
        return resumeintroduction;
    }

    public void setResumeintroduction(String resumeintroduction) {
        this.resumeintroduction = resumeintroduction;
    }

    public String getResumeemail() {
        return resumeemail;
    }

    public void setResumeemail(String resumeemail) {
        this.resumeemail = resumeemail;
    }

    public List<ResumeWork> getResumework() {
        return resumework;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list are
     * visible through this object.
     */
    public void setResumework(List<ResumeWork> resumework) {
        this.resumework = resumework;
    }

    public List<ResumeLanguage> getResumelanguage() {
        return resumelanguage;
    }

    public void setResumelanguage(List<ResumeLanguage> resumelanguage) {
        this.resumelanguage = resumelanguage;
    }

    public List<ResumeSkill> getResumeskill() {
        return resumeskill;
    }

    public void setResumeskill(List<ResumeSkill> resumeskill) {
        this.resumeskill = resumeskill;
    }


    public String getResumetime() {
        return resumetime;
    }

    public void setResumetime(String resumetime) {
        this.resumetime = resumetime;
    }

    public String getResumegender() {
        return resumegender;
    }

    public void setResumegender(String resumegender) {
        this.resumegender = resumegender;
    }

    public String getResumelocation() {
        return resumelocation;
    }

    public void setResumelocation(String resumelocation) {
        this.resumelocation = resumelocation;
    }

    public String getResumedegree() {
        return resumedegree;
    }

    public void setResumedegree(String resumedegree) {
        this.resumedegree = resumedegree;
    }

    public String getResumesubmajor() {
        return resumesubmajor;
    }

    public void setResumesubmajor(String resumesubmajor) {
        this.resumesubmajor = resumesubmajor;
    }

    public String getResumeworkyear() {
        return resumeworkyear;
    }

    public void setResumeworkyear(String resumeworkyear) {
        this.resumeworkyear = resumeworkyear;
    }



    public String getResumedisplay() {
        return resumedisplay;
    }

    public void setResumedisplay(String resumedisplay) {
        this.resumedisplay = resumedisplay;
    }

    public String getResumecardtype() {
        return resumecardtype;
    }

    public void setResumecardtype(String resumecardtype) {
        this.resumecardtype = resumecardtype;
    }

    public String getResumeschoolname() {
        return resumeschoolname;
    }

    public void setResumeschoolname(String resumeschoolname) {
        this.resumeschoolname = resumeschoolname;
    }

    public String getResumemobile() {
        return resumemobile;
    }

    public void setResumemobile(String resumemobile) {
        this.resumemobile = resumemobile;
    }

    public String getResumefuntype() {
        return resumefuntype;
    }

    public void setResumefuntype(String resumefuntype) {
        this.resumefuntype = resumefuntype;
    }

    public String getResumeindustrytype() {
        return resumeindustrytype;
    }

    public void setResumeindustrytype(String resumeindustrytype) {
        this.resumeindustrytype = resumeindustrytype;
    }

    public String getResumestatus() {
        return resumestatus;
    }

    public void setResumestatus(String resumestatus) {
        this.resumestatus = resumestatus;
    }

    public String getResumesalary() {
        return resumesalary;
    }

    public void setResumesalary(String resumesalary) {
        this.resumesalary = resumesalary;
    }

}
