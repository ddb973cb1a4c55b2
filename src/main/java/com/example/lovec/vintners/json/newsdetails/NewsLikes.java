package com.example.lovec.vintners.json.newsdetails;

import java.io.Serializable;

/**
 * Answer to liking an article or a comment: the new like count.
 */
public class NewsLikes implements Serializable {
    Integer support;

    public Integer getSupport() {
        return support;
    }

    public void setSupport(Integer support) {
        this.support = support;
    }
}
