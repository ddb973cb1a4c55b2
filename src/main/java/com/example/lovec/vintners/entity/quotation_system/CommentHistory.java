package com.example.lovec.vintners.entity.quotation_system;

import java.io.Serializable;

/**
 * A rating I gave a seller (GET /api/sd/comments/my-post): stars, tags, text, date and the quote it was about.
 */
public class CommentHistory implements Serializable {
    private Integer id;
    private Integer star;
    private String tags;
    private String comment;
    private String createTime;
    private com.example.lovec.vintners.json.offer.SdQuRecord record;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public com.example.lovec.vintners.json.offer.SdQuRecord getRecord() {
        return record;
    }

    public void setRecord(com.example.lovec.vintners.json.offer.SdQuRecord record) {
        this.record = record;
    }
}
