package com.example.cloudlibrary.json.postType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of post codes.
 */
public class PostCodeContent implements Serializable {
    private ArrayList<PostCodeItem> content;

    public ArrayList<PostCodeItem> getContent() {
        return content;
    }

    public void setContent(ArrayList<PostCodeItem> content) {
        this.content = content;
    }
}
