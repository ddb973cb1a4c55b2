/*
 * ORMLite entity for table tb_userSetting holding per-user CRM settings, keyed by user id. uid is
 * the id column, so each user has at most one row. The other columns are nullable: the text fields
 * frequency and time, and four Boolean flags. Because the flags are the boxed Boolean type, their
 * getters return null rather than false when a value was never set, so callers that unbox them
 * into boolean must check for null first. The class holds only plain getters and setters.
 */
package com.example.base_library.sql;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * CRM用户设置数据库
 */

@DatabaseTable(tableName = "tb_userSetting")
public class CRMUserSetting implements Serializable {


    /**
     * 用户的userid
     */
    @DatabaseField(id = true)
    Integer uid;

    /**
     * 频率
     */
    @DatabaseField
    String frequency;

    /**
     * 时间
     */
    @DatabaseField
    String time;

    /**
     *  是否公海
     */
    @DatabaseField
    Boolean secondCustomer;

    /**
     * 是否商圈
     */
    @DatabaseField
    Boolean businessCircles;

    /**
     * 是否区分
     */
    @DatabaseField
    Boolean distinguish;

    /**
     * 是否限制
     */
    @DatabaseField
    Boolean limit;

    public Boolean getSecondCustomer() {
        return secondCustomer;
    }

    public void setSecondCustomer(Boolean secondCustomer) {
        this.secondCustomer = secondCustomer;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Boolean getBusinessCircles() {
        return businessCircles;
    }

    public void setBusinessCircles(Boolean businessCircles) {
        this.businessCircles = businessCircles;
    }

    public Boolean getDistinguish() {
        return distinguish;
    }

    public void setDistinguish(Boolean distinguish) {
        this.distinguish = distinguish;
    }

    public Boolean getLimit() {
        return limit;
    }

    public void setLimit(Boolean limit) {
        this.limit = limit;
    }
}
