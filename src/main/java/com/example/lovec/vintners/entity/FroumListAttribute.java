/*
 * Data holder for one forum list row: image URL, an int rImg, title, comment, source, id, view
 * count and ft flag. The constructors build on each other: five strings, then views added, then ft
 * added. None of them sets rImg, which changes only through setrImg.
 */
package com.example.lovec.vintners.entity;

public class FroumListAttribute {
    String imgUrl;
    int rImg;
    String forumTitle;
    String forumComment;
    String forumSource;
    String forumId;
    int views;
    boolean ft;

    public boolean isFt() {
        return ft;
    }

    public void setFt(boolean ft) {
        this.ft = ft;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getForumTitle() {
        return forumTitle;
    }

    public void setForumTitle(String forumTitle) {
        this.forumTitle = forumTitle;
    }

    public String getForumSource() {
        return forumSource;
    }

    public void setForumSource(String forumSource) {
        this.forumSource = forumSource;
    }

    public String getForumComment() {
        return forumComment;
    }

    public void setForumComment(String forumComment) {
        this.forumComment = forumComment;
    }

    public String getForumId() {
        return forumId;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public int getrImg() {
        return rImg;
    }

    public void setrImg(int rImg) {
        this.rImg = rImg;
    }

    /**
     * Leaves every string null, views and rImg at 0 and ft false.
     */
    public FroumListAttribute() {

    }

    /**
     * Source comes before comment in the argument list, and the parameter named newsComment is
     * stored in forumComment. views stays 0 and ft stays false.
     */
    public FroumListAttribute(String imgUrl, String forumTitle, String forumSource, String newsComment, String forumId) {
        this.imgUrl = imgUrl;
        this.forumTitle = forumTitle;
        this.forumComment = newsComment;
        this.forumSource = forumSource;
        this.forumId = forumId;
    }

    /**
     * Same as the five-argument form plus views; ft stays false.
     */
    public FroumListAttribute(String imgUrl, String forumTitle, String forumSource, String newsComment, String forumId, int views) {
        this.imgUrl = imgUrl;
        this.forumTitle = forumTitle;
        this.forumComment = newsComment;
        this.forumSource = forumSource;
        this.forumId = forumId;
        this.views = views;
    }

    /**
     * The only constructor that sets ft; rImg still stays 0.
     */
    public FroumListAttribute(String imgUrl, String forumTitle, String forumSource, String newsComment, String forumId, int views, boolean ft) {
        this.imgUrl = imgUrl;
        this.forumTitle = forumTitle;
        this.forumComment = newsComment;
        this.forumSource = forumSource;
        this.forumId = forumId;
        this.views = views;
        this.ft = ft;
    }
}
