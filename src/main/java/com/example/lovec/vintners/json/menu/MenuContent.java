package com.example.lovec.vintners.json.menu;

import java.io.Serializable;

/**
 * One news channel of the channel list (GET /api/news/type) as the plain Menu envelope reads it.
 */
public class MenuContent implements Serializable {
    String title;
    String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
