package com.example.lovec.vintners.json.topicdetails;

import java.io.Serializable;

/**
 * Details of one thread (GET /api/forum/thread/{id}/detail): subject, section, counts and whether
 * the signed-in user has collected it (fav).
 */
public class TopicDetailsContent implements Serializable {
    Integer tid;
    String subject;
    Integer views;
    Integer replies;
    Boolean fav;
    TopicDetailsContentForum forum;
    TopicDetailsContentCoverPic coverPic;

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Integer getViews() {
        return views;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    public Integer getReplies() {
        return replies;
    }

    public void setReplies(Integer replies) {
        this.replies = replies;
    }

    public Boolean getFav() {
        return fav;
    }

    public void setFav(Boolean fav) {
        this.fav = fav;
    }

    public TopicDetailsContentForum getForum() {
        return forum;
    }

    public void setForum(TopicDetailsContentForum forum) {
        this.forum = forum;
    }

    public TopicDetailsContentCoverPic getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(TopicDetailsContentCoverPic coverPic) {
        this.coverPic = coverPic;
    }
}
