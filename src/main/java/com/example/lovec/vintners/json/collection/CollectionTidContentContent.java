/*
 * Data holder for one favourite entry: three int ids, a title, a description stored as
 * descriptionl, a long dateline, and a nested CollectionTidContents, with plain accessors.
 */
package com.example.lovec.vintners.json.collection;

public class CollectionTidContentContent {


    int favid;
    int uid;
    int spaceuid;
    String title;
    /**
     * Spelled descriptionl, and the accessors use the same spelling, so any mapping by field or
     * property name must use this exact name.
     */
    String descriptionl;
    long dateline;

    /**
     * Stays null until it is set; check before dereferencing.
     */
    CollectionTidContents content;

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

    public String getDescriptionl() {
        return descriptionl;
    }

    public void setDescriptionl(String descriptionl) {
        this.descriptionl = descriptionl;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public CollectionTidContents getContent() {
        return content;
    }

    public void setContent(CollectionTidContents content) {
        this.content = content;
    }
}
