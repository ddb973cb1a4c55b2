/*
 * Holds one recruitment listing's display values as plain strings: image, name, position,
 * information, welfare, salary and list id. Values come in through the constructor and are read or
 * replaced through the getter and setter pairs. Nothing is validated or parsed, so the salary
 * stays text.
 */
package com.example.lovec.vintners.entity;

//招聘属性
public class RecruitAttribute {
    String eImg;//图片
    String eName;//名称
    String ePostOffice;//职位
    String rInformation;
    String eWelfare;//福利
    String rSalary; //工资
    String rId; //列表id

    /**
     * The argument order differs from the field order. The position comes before the name, so
     * callers must pass ePostOffice second and eName third.
     */
    public RecruitAttribute(String eImg,String ePostOffice,String eName,String rInformation,String eWelfare,String rSalary,String rId){
        this.eImg=eImg;
        this.ePostOffice=ePostOffice;
        this.eName=eName;
        this.rInformation=rInformation;
        this.eWelfare=eWelfare;
        this.rSalary=rSalary;
        this.rId=rId;
    }
    public String geteImg() {
        return eImg;
    }

    public void seteImg(String eImg) {
        this.eImg = eImg;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String getePostOffice() {
        return ePostOffice;
    }

    public void setePostOffice(String ePostOffice) {
        this.ePostOffice = ePostOffice;
    }

    public String getrInformation() {
        return rInformation;
    }

    public void setrInformation(String rInformation) {
        this.rInformation = rInformation;
    }

    public String geteWelfare() {
        return eWelfare;
    }

    public void seteWelfare(String eWelfare) {
        this.eWelfare = eWelfare;
    }

    public String getrSalary() {
        return rSalary;
    }

    public void setrSalary(String rSalary) {
        this.rSalary = rSalary;
    }

}
