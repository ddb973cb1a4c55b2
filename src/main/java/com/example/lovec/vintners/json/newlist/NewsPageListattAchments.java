package com.example.lovec.vintners.json.newlist;

import java.io.Serializable;

/**
 * One picture attached to a news article (its address in attachment).
 */
public class NewsPageListattAchments implements Serializable {
    String attachment;

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
