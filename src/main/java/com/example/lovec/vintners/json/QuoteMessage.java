package com.example.lovec.vintners.json;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * A received quote request (push type 1) kept in the local database for the signed-in user (uid); ft marks it as read.
 */
@DatabaseTable
public class QuoteMessage implements Serializable {
    @DatabaseField(generatedId = true)
    private Integer dbId;
    @DatabaseField
    private Integer id;
    @DatabaseField
    private Integer recordId;
    @DatabaseField
    private Integer recordCount;
    @DatabaseField
    private Integer number;
    @DatabaseField
    private String type;
    @DatabaseField
    private String productName;
    @DatabaseField
    private String tips;
    @DatabaseField
    private String address;
    @DatabaseField
    private String headImage;
    @DatabaseField
    private String username;
    @DatabaseField
    private String uid;
    @DatabaseField
    private boolean ft;

    public Integer getDbId() {
        return dbId;
    }

    public void setDbId(Integer dbId) {
        this.dbId = dbId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isFt() {
        return ft;
    }

    public void setFt(boolean ft) {
        this.ft = ft;
    }
}
