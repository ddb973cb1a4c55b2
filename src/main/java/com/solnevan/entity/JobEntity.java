package com.solnevan.entity;

/**
 * Answer of the job list requests (search, interest jobs, hot jobs): one page of posts.
 */
public class JobEntity {
    private String message;
    private com.solnevan.entity.content.Content content;

    public String getMessage() {
        return message;
    }

    public com.solnevan.entity.content.Content getContent() {
        return content;
    }

    public void setContent(com.solnevan.entity.content.Content content) {
        this.content = content;
    }
}
