package com.example.cloudlibrary.json.postType;

import java.io.Serializable;

/**
 * A post code (a seat of a post).
 */
public class PostCodeItem implements Serializable {
    private String post_code;

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }
}
