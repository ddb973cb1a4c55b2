package com.example.lovec.vintners.json.newlist;

import java.io.Serializable;

/**
 * One banner (top) item of a news channel: an article, a topic, an ad or a web link (jumpUrl).
 */
public class NewsPageListTop implements Serializable {
    String id;
    String title;
    String pic;
    String type;
    String contentType;
    Boolean ad;
    String url;
    Boolean jumpUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Boolean getAd() {
        return ad;
    }

    public void setAd(Boolean ad) {
        this.ad = ad;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(Boolean jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
