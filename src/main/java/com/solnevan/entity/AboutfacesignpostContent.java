package com.solnevan.entity;

import java.io.Serializable;

/**
 * One position to sign in for: id is the booking (bespeak) id that /api/job/aboutfacesign takes.
 */
public class AboutfacesignpostContent implements Serializable {
    private Integer id;
    private String postTitle;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }
}
