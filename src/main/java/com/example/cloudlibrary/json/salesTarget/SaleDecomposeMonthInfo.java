/*
 * Adds an id, company uuid, department id, post code, start and end times, a month name and a
 * nested SaleDecompose to the fields inherited from SaleBase, all marked @Expose for Gson. The
 * department id is stored as a nullable Integer but read back as an int, and two setter overloads
 * feed it.
 */
package com.example.cloudlibrary.json.salesTarget;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SaleDecomposeMonthInfo extends SaleBase implements Serializable {

    @Expose
    private Long id;//主键id
    @Expose
    private SaleDecompose decompose; //分配任务信息
    @Expose
    private Integer departmentId;//部门id
    @Expose
    private String companyUuid;//公司uuid
    @Expose
    private String postCode;//岗位编码
    /**
     * Nothing checks that statTime precedes endTime, and both may be null.
     */
    @Expose
    private Long statTime;//开始时间
    @Expose
    private Long endTime;//结束时间
    @Expose
    private String monthName;//月份名称

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public SaleDecompose getDecompose() {
        return decompose;
    }

    public void setDecompose(SaleDecompose decompose) {
        this.decompose = decompose;
    }

    /**
     * With a null argument only this Integer overload applies, so setDepartmentId(null) stores
     * null and getDepartmentId then reads 0.
     */
    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    /**
     * Returns a primitive int, so an absent departmentId reads as 0, the default of an int field.
     */
    public int getDepartmentId() {
        return departmentId == null ? 0 : departmentId;
    }

    /**
     * An int argument such as 5 selects this overload, which boxes it; getDepartmentId then
     * returns 5.
     */
    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public Long getStatTime() {
        return statTime;
    }

    public void setStatTime(Long statTime) {
        this.statTime = statTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }
}
