package com.example.lovec.vintners.json.myreply;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of my replies.
 */
public class MyReplyContent implements Serializable {
    ArrayList<MyReplyContents> content;

    public ArrayList<MyReplyContents> getContent() {
        return content;
    }

    public void setContent(ArrayList<MyReplyContents> content) {
        this.content = content;
    }
}
