/*
 * Data holder for one forum list entry. It holds the forum and thread ids, the forum name, the
 * subject, reply and view counts kept as strings, a boxed last-post value, a cover picture, and
 * the digest, stickreply and ft flags. The fields are package-private, so classes in this package
 * can use them without the accessors.
 */
package com.example.lovec.vintners.entity;

public class ForumClassificationListAttribute {
    String fid;
    String tid;
    String fname;
    String subject;
    String replies;
    /**
     * Boxed, so it can be null; unboxing a null getLastpost() into a long throws
     * NullPointerException.
     */
    Long lastpost;
    boolean digest;
    String coverPic;
    String views;
    boolean stickreply;
    boolean ft;

    /**
     * Sets every field except coverPic, which stays null until setCoverPic is called.
     */
    public ForumClassificationListAttribute(String fid, String tid, String fname, String subject, String replies, Long lastpost, boolean digest, String views, boolean stickreply,boolean ft) {
        this.fid = fid;
        this.tid = tid;
        this.fname = fname;
        this.subject = subject;
        this.replies = replies;
        this.lastpost = lastpost;
        this.digest = digest;
        this.views = views;
        this.stickreply = stickreply;
        this.ft = ft;
    }

    public boolean isFt() {
        return ft;
    }

    public void setFt(boolean ft) {
        this.ft = ft;
    }

    public boolean isStickreply() {
        return stickreply;
    }

    public void setStickreply(boolean stickreply) {
        this.stickreply = stickreply;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    /**
     * Leaves all strings and lastpost null and all three flags false.
     */
    public ForumClassificationListAttribute() {
    }


    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public Long getLastpost() {
        return lastpost;
    }

    public void setLastpost(Long lastpost) {
        this.lastpost = lastpost;
    }

    public boolean isDigest() {
        return digest;
    }

    public void setDigest(boolean digest) {
        this.digest = digest;
    }
}
