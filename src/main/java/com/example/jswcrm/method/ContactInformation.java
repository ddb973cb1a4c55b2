package com.example.jswcrm.method;

import java.io.Serializable;

/**
 * One way of reaching a contact person while it is edited: its type (title, e.g. "手机"), the row
 * position, the value typed (content) and the type's id.
 */
public class ContactInformation implements Serializable {
    private static final long serialVersionUID = -4410360417245528841L;

    private String title;
    private int position;
    private String content;
    private String id;

    public ContactInformation(String title, int position, String content, String id) {
        this.title = title;
        this.position = position;
        this.content = content;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
