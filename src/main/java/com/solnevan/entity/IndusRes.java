package com.solnevan.entity;

import java.util.List;

/**
 * Answer of the industry list request.
 */
public class IndusRes {
    private String message;
    private List<IndusInfo> content;

    public String getMessage() {
        return message;
    }

    public List<IndusInfo> getContent() {
        return content;
    }
}
