package com.solnevan.entity;

/**
 * Answer of the post detail request: the post with its company and the user's flags.
 */
public class JobRes {
    private String message;
    private Content content;

    public String getMessage() {
        return message;
    }

    public Content getContent() {
        return content;
    }
}
