/*
 * Data holder for one favourite entry: three int ids, a title, a description, a long dateline, and
 * a nested NewsPageListPageContent, each with a plain getter and setter.
 */
package com.example.lovec.vintners.json.collection;

import com.example.lovec.vintners.json.newlist.NewsPageListPageContent;

public class CollectionAidContents {



    /**
     * The fields are package-private, so code in this package can read them directly; unset ints
     * read as 0 and dateline as 0L.
     */
    int favid;
    int uid;
    int spaceuid;
    String title;
    String description;
    long dateline;


    /**
     * The nested content stays null until it is set, so check it before dereferencing.
     */
    NewsPageListPageContent content;

    public int getFavid() {
        return favid;
    }

    public void setFavid(int favid) {
        this.favid = favid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSpaceuid() {
        return spaceuid;
    }

    public void setSpaceuid(int spaceuid) {
        this.spaceuid = spaceuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public NewsPageListPageContent getContent() {
        return content;
    }

    public void setContent(NewsPageListPageContent content) {
        this.content = content;
    }




}
