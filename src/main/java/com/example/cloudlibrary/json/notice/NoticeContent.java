package com.example.cloudlibrary.json.notice;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of notices.
 */
public class NoticeContent implements Serializable {
    private ArrayList<NoticeContentContent> content;

    public ArrayList<NoticeContentContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<NoticeContentContent> content) {
        this.content = content;
    }
}
