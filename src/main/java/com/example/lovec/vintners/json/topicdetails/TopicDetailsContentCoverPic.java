/*
 * Carries the same tid, attachment and remote properties as CoverPic, but the two classes share no
 * type, so neither converts to the other.
 */
package com.example.lovec.vintners.json.topicdetails;

public class TopicDetailsContentCoverPic{
    Integer tid;
    String attachment;
    Boolean remote;

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public Boolean getRemote() {
        return remote;
    }

    public void setRemote(Boolean remote) {
        this.remote = remote;
    }
}
