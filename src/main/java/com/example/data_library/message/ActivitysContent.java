package com.example.data_library.message;

import java.io.Serializable;

/**
 * One entry of the activity messages: a title and the link it opens ("...=<id>").
 */
public class ActivitysContent implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
