/*
 * Data holder for one news list entry. It holds ids, title, category, picture, and view, comment
 * and favourite counts as strings, plus image, video, ft, look and close flags, an attachment
 * list, and boxed topic, ad and jumpUrl values with a link url. Fields a constructor does not take
 * keep their defaults, so callers must pick an overload that carries every field they later read.
 * From the seven-argument form up to the eighteen-argument one, each constructor appends
 * parameters to the one before. The look/close form branches off the eleven-argument one.
 */
package com.example.lovec.vintners.entity;

import com.example.lovec.vintners.json.newlist.NewsPageListattAchments;

import java.util.ArrayList;

public class NewsPageListAttribute {
    String id;
    String title;
    String catId;
    String catName;
    String pic;
    String commentnum;
    String favtimes;
    String aid;
    /**
     * Boxed, so it is null unless setTopic or one of the two longest constructors sets it;
     * unboxing a null getTopic() throws NullPointerException.
     */
    Boolean topic;
    boolean image;
    boolean vido;
    String vidoUrl;
    boolean ft;
    /**
     * The explicit false is the same as the default. Only the thirteen-argument constructor or the
     * setters change look and close.
     */
    boolean look = false;
    boolean close = false;
    String viewnum;
    /**
     * Null unless the eighteen-argument constructor or setAd sets it, so test it for null before
     * unboxing.
     */
    Boolean ad;
    /**
     * Like ad, set only by the eighteen-argument constructor or its setter; null otherwise.
     */
    private Boolean jumpUrl;
    private String url;
    /**
     * Stored as passed, not copied, so the caller's list and this entry share later changes. It is
     * null when the constructor used does not take it.
     */
    ArrayList<NewsPageListattAchments> attachments;

    public NewsPageListAttribute() {

    }

    /**
     * viewnum stays null. The seven-argument form below puts viewnum before commentnum, so
     * commentnum sits in a different position in the two overloads.
     */
    public NewsPageListAttribute(String id, String title, String catId, String catName, String pic, String commentnum) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.commentnum = commentnum;
    }

    /**
     * Base of the chain that later constructors extend; image stays false and attachments null.
     */
    public NewsPageListAttribute(String id, String title, String catId, String catName, String pic, String viewnum, String commentnum) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.viewnum = viewnum;
        this.commentnum = commentnum;
    }
    /**
     * Adds the image flag; attachments is still null.
     */
    public NewsPageListAttribute(String id, String title, String catId, String catName, String pic, String viewnum, String commentnum, boolean image) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.viewnum = viewnum;
        this.commentnum = commentnum;
        this.image = image;
    }
    public NewsPageListAttribute(String id, String title, String catId, String catName, String pic, String viewnum, String commentnum, boolean image, ArrayList<NewsPageListattAchments> attachments) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.viewnum = viewnum;
        this.commentnum = commentnum;
        this.image = image;
        this.attachments = attachments;
    }
    /**
     * Adds ft; aid and all video fields stay unset.
     */
    public NewsPageListAttribute(String id, String title, String catId, String catName, String pic, String viewnum, String commentnum, boolean image, ArrayList<NewsPageListattAchments> attachments,boolean ft) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.viewnum = viewnum;
        this.commentnum = commentnum;
        this.image = image;
        this.attachments = attachments;
        this.ft = ft;
    }
    /**
     * Adds aid; this is the form the look/close constructor extends.
     */
    public NewsPageListAttribute(String id, String title, String catId, String catName, String pic, String viewnum, String commentnum, boolean image, ArrayList<NewsPageListattAchments> attachments,boolean ft,String aid) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.viewnum = viewnum;
        this.commentnum = commentnum;
        this.image = image;
        this.attachments = attachments;
        this.ft = ft;
        this.aid = aid;
    }

    /**
     * Takes vido after aid. The thirteen-argument form takes look and close in that place instead
     * and leaves vido false.
     */
    public NewsPageListAttribute(String id, String title, String catId, String catName, String pic, String viewnum, String commentnum, boolean image, ArrayList<NewsPageListattAchments> attachments,boolean ft,String aid,boolean vido) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.viewnum = viewnum;
        this.commentnum = commentnum;
        this.image = image;
        this.attachments = attachments;
        this.ft = ft;
        this.aid = aid;
        this.vido = vido;
    }
    /**
     * Adds the video URL, the favourite count and topic; topic can be passed as null.
     */
    public NewsPageListAttribute(String id, String title, String catId, String catName, String pic, String viewnum, String commentnum, boolean image, ArrayList<NewsPageListattAchments> attachments,boolean ft,String aid,boolean vido,String vidoUrl,String favtimes,Boolean topic) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.viewnum = viewnum;
        this.commentnum = commentnum;
        this.image = image;
        this.attachments = attachments;
        this.ft = ft;
        this.aid = aid;
        this.vido = vido;
        this.vidoUrl = vidoUrl;
        this.favtimes = favtimes;
        this.topic   = topic;
    }
    /**
     * The only constructor that sets jumpUrl, url and ad; all 18 arguments are stored as given.
     */
    public NewsPageListAttribute(String id, String title, String catId, String catName, String pic, String viewnum, String commentnum, boolean image, ArrayList<NewsPageListattAchments> attachments,boolean ft,String aid,boolean vido,String vidoUrl,String favtimes,Boolean topic,Boolean jumpUrl,String url,Boolean ad) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.viewnum = viewnum;
        this.commentnum = commentnum;
        this.image = image;
        this.attachments = attachments;
        this.ft = ft;
        this.aid = aid;
        this.vido = vido;
        this.vidoUrl = vidoUrl;
        this.favtimes = favtimes;
        this.topic   = topic;
        this.jumpUrl = jumpUrl;
        this.url = url;
        this.ad = ad;
    }

    /**
     * Sets look and close on top of the eleven-argument fields. vido stays false and vidoUrl,
     * favtimes, topic, jumpUrl, url and ad stay null.
     */
    public NewsPageListAttribute(String id, String title, String catId, String catName, String pic, String viewnum, String commentnum, boolean image, ArrayList<NewsPageListattAchments> attachments, boolean ft, String aid,boolean look,boolean close) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.viewnum = viewnum;
        this.commentnum = commentnum;
        this.image = image;
        this.attachments = attachments;
        this.ft = ft;
        this.aid = aid;
        this.look = look;
        this.close = close;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * May return null; see the field.
     */
    public Boolean getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(Boolean jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public Boolean getAd() {
        return ad;
    }

    public void setAd(Boolean ad) {
        this.ad = ad;
    }

    public Boolean getTopic() {
        return topic;
    }

    public void setTopic(Boolean topic) {
        this.topic = topic;
    }

    public String getFavtimes() {
        return favtimes;
    }

    public void setFavtimes(String favtimes) {
        this.favtimes = favtimes;
    }

    public String getVidoUrl() {
        return vidoUrl;
    }

    public void setVidoUrl(String vidoUrl) {
        this.vidoUrl = vidoUrl;
    }

    public boolean isVido() {
        return vido;
    }

    public void setVido(boolean vido) {
        this.vido = vido;
    }

    public boolean isLook() {
        return look;
    }

    public void setLook(boolean look) {
        this.look = look;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public boolean isFt() {
        return ft;
    }

    public void setFt(boolean ft) {
        this.ft = ft;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<NewsPageListattAchments> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<NewsPageListattAchments> attachments) {
        this.attachments = attachments;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public String getViewnum() {
        return viewnum;
    }

    public void setViewnum(String viewnum) {
        this.viewnum = viewnum;
    }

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

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }
}
