package com.solnevan.entity;

/**
 * Answer of the company detail request.
 */
public class CompanyRes {
    private String message;
    private CompanyEntity content;

    public String getMessage() {
        return message;
    }

    public CompanyEntity getContent() {
        return content;
    }
}
