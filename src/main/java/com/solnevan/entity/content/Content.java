package com.solnevan.entity.content;

import java.io.Serializable;
import java.util.List;

/**
 * One page of job posts, as the search and the job lists answer it: the posts are in content.
 */
public class Content implements Serializable {
    private List<com.solnevan.entity.Content> content;
    private boolean last;
    private int number;
    private int totalPages;

    public List<com.solnevan.entity.Content> getContent() {
        return content;
    }

    public void setContent(List<com.solnevan.entity.Content> content) {
        this.content = content;
    }

    public boolean isLast() {
        return last;
    }

    public int getNumber() {
        return number;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
