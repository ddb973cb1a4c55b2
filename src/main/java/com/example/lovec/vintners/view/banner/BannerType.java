/*
 * Holds one banner entry: title, picture address, type, related id, content type, an advert flag,
 * a link and a jump flag. Values come in through one of three constructors or the setters and are
 * read back through getters. The constructors differ only in how many trailing fields they fill,
 * and any field a constructor skips stays null.
 */
package com.example.lovec.vintners.view.banner;

public class BannerType {
    //标题
    String title;
    //图片地址
    String pic;
    //类型(参考consts中BannerType)
    String type;
    //关联id
    String id;
    //网页内容
    String contentType;
    //是否广告 true or false
    Boolean ad;
    /**
     * Set only by the seven- and eight-argument constructors or by setUrl, and null otherwise.
     */
    String url;

    /**
     * The seven- and five-argument constructors leave this null, so getJumpUrl can return null and
     * callers must check before unboxing.
     */
    private Boolean jumpUrl;

    public Boolean getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(Boolean jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BannerType(String title, String pic, String type, String id, String contentType, Boolean ad,String url,Boolean jumpUrl) {
        this.title = title;
        this.pic = pic;
        this.type = type;
        this.id = id;
        this.contentType = contentType;
        this.ad = ad;
        this.url = url;
        this.jumpUrl = jumpUrl;
    }

    public BannerType(String title, String pic, String type, String id, String contentType, Boolean ad,String url) {
        this.title = title;
        this.pic = pic;
        this.type = type;
        this.id = id;
        this.contentType = contentType;
        this.ad = ad;
        this.url = url;

    }

    /**
     * Maps an unset flag to false, so a banner built with the five-argument constructor reads as
     * not an advert.
     */
    public Boolean getAd() {
        return ad == null ? false : ad;
    }

    public void setAd(Boolean ad) {
        this.ad = ad;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public BannerType(String title, String pic, String type, String id,String contentType ) {
        this.title = title;
        this.pic = pic;
        this.type = type;
        this.id = id;
        this.contentType = contentType;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
