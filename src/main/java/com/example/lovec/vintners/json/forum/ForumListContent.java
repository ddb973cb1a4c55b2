package com.example.lovec.vintners.json.forum;

import java.io.Serializable;
import java.util.List;

/**
 * One page of forum threads with the total number of threads.
 */
public class ForumListContent implements Serializable {
    List<ForumListContenList> content;
    Integer totalElements;
    Integer totalPages;
    Integer number;

    public List<ForumListContenList> getContent() {
        return content;
    }

    public void setContent(List<ForumListContenList> content) {
        this.content = content;
    }

    public Integer getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(Integer totalElements) {
        this.totalElements = totalElements;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
