package com.example.lovec.vintners.json.newlist;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One news article of a list page. articleCount holds its view, comment and collect counts;
 * image/video tell which row layout shows it, topic/jumpUrl/ad the special kinds of row.
 */
public class NewsPageListPageContent implements Serializable {
    Integer id;
    String title;
    Integer catId;
    String catName;
    String pic;
    ArticleCount articleCount;
    boolean image;
    ArrayList<NewsPageListattAchments> attachments;
    boolean video;
    String videoUrl;
    Boolean topic;
    Boolean jumpUrl;
    String url;
    Boolean ad;
    Long dateline;
    String summary;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCatId() {
        return catId;
    }

    public void setCatId(Integer catId) {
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

    public ArticleCount getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(ArticleCount articleCount) {
        this.articleCount = articleCount;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public ArrayList<NewsPageListattAchments> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<NewsPageListattAchments> attachments) {
        this.attachments = attachments;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Boolean getTopic() {
        return topic;
    }

    public void setTopic(Boolean topic) {
        this.topic = topic;
    }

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

    public Boolean getAd() {
        return ad;
    }

    public void setAd(Boolean ad) {
        this.ad = ad;
    }

    public Long getDateline() {
        return dateline;
    }

    public void setDateline(Long dateline) {
        this.dateline = dateline;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * The article's counts: views, comments, collections, and the article id they belong to.
     */
    public static class ArticleCount implements Serializable {
        Integer aid;
        Integer viewnum;
        Integer commentnum;
        Integer favtimes;

        public Integer getAid() {
            return aid;
        }

        public void setAid(Integer aid) {
            this.aid = aid;
        }

        public Integer getViewnum() {
            return viewnum;
        }

        public void setViewnum(Integer viewnum) {
            this.viewnum = viewnum;
        }

        public Integer getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(Integer commentnum) {
            this.commentnum = commentnum;
        }

        public Integer getFavtimes() {
            return favtimes;
        }

        public void setFavtimes(Integer favtimes) {
            this.favtimes = favtimes;
        }
    }
}
