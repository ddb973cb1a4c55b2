package com.example.lovec.vintners.entity;

import java.io.Serializable;

/**
 * A rating of a seller after a quote (POST /api/sd/comments): stars, picked tags, text, the quote (quId) and the shop.
 */
public class SdCommentFrom implements Serializable {
    private int star;
    private String tags;
    private String comment;
    private Integer quId;
    private Integer shopId;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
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

    public Integer getQuId() {
        return quId;
    }

    public void setQuId(Integer quId) {
        this.quId = quId;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }
}
