package com.example.lovec.vintners.json.newlist;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of news articles.
 */
public class NewsPageListPage implements Serializable {
    ArrayList<NewsPageListPageContent> content;
    Integer totalElements;
    Integer totalPages;
    Integer number;

    public ArrayList<NewsPageListPageContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<NewsPageListPageContent> content) {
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
