package com.example.lovec.vintners.json.releasepost;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the threads I have published.
 */
public class ReleasePostContent implements Serializable {
    ArrayList<ReleasePostContents> content;

    public ArrayList<ReleasePostContents> getContent() {
        return content;
    }

    public void setContent(ArrayList<ReleasePostContents> content) {
        this.content = content;
    }
}
