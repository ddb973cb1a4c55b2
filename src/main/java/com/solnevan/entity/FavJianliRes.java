package com.solnevan.entity;

import java.util.List;

/**
 * Answer of the employer's favourite resumes request.
 */
public class FavJianliRes {
    private String message;
    private List<RcInfo> content;

    public String getMessage() {
        return message;
    }

    public List<RcInfo> getContent() {
        return content;
    }
}
