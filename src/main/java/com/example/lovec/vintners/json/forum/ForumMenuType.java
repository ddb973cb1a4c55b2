package com.example.lovec.vintners.json.forum;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One forum section of the section menu (GET /api/forum), also the forum tab kept in the local
 * database. Two sections are equal when their fid is the same. The rows share the table of
 * ForumMenuTypes (the section sort screen and ForumActivity read that table).
 */
@DatabaseTable(tableName = "forummenutypes")
public class ForumMenuType implements Serializable {
    @DatabaseField(id = true)
    int fid;
    @DatabaseField
    String name;
    @DatabaseField
    String pic;
    @DatabaseField
    Integer fav;
    @DatabaseField
    Integer posts;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Integer getFav() {
        return fav;
    }

    public void setFav(Integer fav) {
        this.fav = fav;
    }

    public Integer getPosts() {
        return posts;
    }

    public void setPosts(Integer posts) {
        this.posts = posts;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ForumMenuType && ((ForumMenuType) o).fid == fid;
    }

    @Override
    public int hashCode() {
        return fid;
    }
}
