package com.example.lovec.vintners.entity.news;

/**
 * One row of the article screen's list: type picks the row (0 article web page, 1 section title,
 * 2 related article, 3 comment, 4 "see more comments", 5 ad); title is the row's text (for the web
 * page and "see more", the article id) and position the index into the related articles or the
 * comments.
 */
public class NewsDetailsType {
    int type;
    String title;
    int position;

    public NewsDetailsType(int type, String title, int position) {
        this.type = type;
        this.title = title;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }
}
