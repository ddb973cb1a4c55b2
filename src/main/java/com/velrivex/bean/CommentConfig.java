package com.velrivex.bean;

/**
 * What the comment box is writing: a comment on the post at circlePosition (PUBLIC) or a reply to
 * the comment at commentPosition under it (REPLY, to replyUid / replyName).
 */
public class CommentConfig {
    public enum Type {
        PUBLIC, REPLY
    }

    public int circlePosition;
    public int commentPosition;
    public Type commentType;
    public Long replyUid;
    public String replyName;
}
