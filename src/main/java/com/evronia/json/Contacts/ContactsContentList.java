package com.evronia.json.Contacts;

import java.io.Serializable;

/**
 * 人脉圈中的一张名片: 用户、职位、公司、认证状态以及当前用户的收藏/投诉/关注标记
 */
public class ContactsContentList implements Serializable {
    Integer id;
    /**
     * 论坛用户id; null 时头像取 icon
     */
    Integer uid;
    String icon;
    String name;
    String job;
    String company;
    Boolean isrealauth;//实名认证
    Boolean isbusinessauth;//企业认证
    Boolean collection;//已收藏
    Boolean complaint;//已投诉
    Boolean follow;//已关注

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Boolean getIsrealauth() {
        return isrealauth != null && isrealauth;
    }

    public void setIsrealauth(Boolean isrealauth) {
        this.isrealauth = isrealauth;
    }

    public Boolean getIsbusinessauth() {
        return isbusinessauth != null && isbusinessauth;
    }

    public void setIsbusinessauth(Boolean isbusinessauth) {
        this.isbusinessauth = isbusinessauth;
    }

    public Boolean getCollection() {
        return collection;
    }

    public void setCollection(Boolean collection) {
        this.collection = collection;
    }

    public Boolean getComplaint() {
        return complaint;
    }

    public void setComplaint(Boolean complaint) {
        this.complaint = complaint;
    }

    public Boolean getFollow() {
        return follow;
    }

    public void setFollow(Boolean follow) {
        this.follow = follow;
    }
}
