package com.example.cloudlibrary.json.management;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of positions.
 */
public class PostsManagementContent implements Serializable {
    private ArrayList<PostsManagementContentContent> content;

    public ArrayList<PostsManagementContentContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<PostsManagementContentContent> content) {
        this.content = content;
    }
}
