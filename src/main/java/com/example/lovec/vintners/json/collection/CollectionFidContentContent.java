/*
 * Data holder for one favourite entry: three int ids, a title, a description, a long dateline, and
 * a nested CollectionFidContents, exposed through plain getters and setters.
 */
package com.example.lovec.vintners.json.collection;

public class CollectionFidContentContent{

    /**
     * Primitive ids read as 0 when never set, which looks the same as a real 0.
     */
    int favid;
    int uid;
    int spaceuid;
    String title;
    String description;
    long dateline;

    /**
     * The nested content is null until it is set.
     */
    CollectionFidContents content;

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

    public CollectionFidContents getContent() {
        return content;
    }

    public void setContent(CollectionFidContents content) {
        this.content = content;
    }
}
