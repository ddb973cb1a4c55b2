/*
 * Data holder for one video entry: id, title, category, picture, comment and favourite counts as
 * strings, an ft flag, a video URL and a fav flag. The constructors share a six-field base, and
 * longer ones add favtimes, then ft, then videoUrl and fav. There is no no-argument constructor,
 * so every instance starts with at least the six base fields supplied.
 */
package com.example.lovec.vintners.entity;

public class NewsPageVideoAttribute {
    String id;
    String title;
    String catId;
    String catName;
    String pic;
    String commentnum;
    String favtimes;
    boolean ft;
    String videoUrl;
    /**
     * A flag separate from the favtimes count string; only the ten-argument constructor or setFav
     * sets it.
     */
    boolean fav;

    /**
     * The only constructor that sets videoUrl and fav, even though it is declared before the
     * shorter ones.
     */
    public NewsPageVideoAttribute(String id, String title, String catId, String catName, String pic, String commentnum, String favtimes, boolean ft, String videoUrl, boolean fav) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.commentnum = commentnum;
        this.favtimes = favtimes;
        this.ft = ft;
        this.videoUrl = videoUrl;
        this.fav = fav;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public boolean isFt() {
        return ft;
    }

    public void setFt(boolean ft) {
        this.ft = ft;
    }

    /**
     * Sets ft as well; videoUrl stays null and fav false.
     */
    public NewsPageVideoAttribute(String id, String title, String catId, String catName, String pic, String commentnum, String favtimes,boolean ft) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.commentnum = commentnum;
        this.favtimes = favtimes;
        this.ft = ft;
    }
    /**
     * Without ft, so ft stays false along with fav.
     */
    public NewsPageVideoAttribute(String id, String title, String catId, String catName, String pic, String commentnum, String favtimes) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.commentnum = commentnum;
        this.favtimes = favtimes;
    }

    public String getFavtimes() {
        return favtimes;
    }

    public void setFavtimes(String favtimes) {
        this.favtimes = favtimes;
    }

    /**
     * The shortest form: favtimes and videoUrl stay null and both flags false.
     */
    public NewsPageVideoAttribute(String id, String title, String catId, String catName, String pic, String commentnum) {
        this.id = id;
        this.title = title;
        this.catId = catId;
        this.catName = catName;
        this.pic = pic;
        this.commentnum = commentnum;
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
