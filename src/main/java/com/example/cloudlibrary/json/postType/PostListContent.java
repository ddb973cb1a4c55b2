package com.example.cloudlibrary.json.postType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of posts.
 */
public class PostListContent implements Serializable {
    private ArrayList<PostListItem> content;

    public ArrayList<PostListItem> getContent() {
        return content;
    }

    public void setContent(ArrayList<PostListItem> content) {
        this.content = content;
    }
}
