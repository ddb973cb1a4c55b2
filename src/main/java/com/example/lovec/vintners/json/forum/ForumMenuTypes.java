package com.example.lovec.vintners.json.forum;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One forum section as a title tab of the forum screens, kept in the local database: the
 * section's fid, name, picture, follower and post counts, its position among the tabs and
 * whether it is shown (selected 0 = the selected/highlighted tab, 1 = not). Two entries are equal
 * when their fid is the same.
 */
@DatabaseTable
public class ForumMenuTypes implements Serializable {
    @DatabaseField(generatedId = true)
    Integer id;
    @DatabaseField
    Integer fid;
    @DatabaseField
    String name;
    @DatabaseField
    String pic;
    @DatabaseField
    Integer fav;
    @DatabaseField
    Integer posts;
    @DatabaseField
    int position;
    @DatabaseField
    int selected;

    public ForumMenuTypes() {
    }

    public ForumMenuTypes(Integer fid, String name, String pic, Integer fav, Integer posts, int position, int selected) {
        this.fid = fid;
        this.name = name;
        this.pic = pic;
        this.fav = fav;
        this.posts = posts;
        this.position = position;
        this.selected = selected;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ForumMenuTypes)) return false;
        Integer other = ((ForumMenuTypes) o).fid;
        return fid == null ? other == null : fid.equals(other);
    }

    @Override
    public int hashCode() {
        return fid == null ? 0 : fid;
    }
}
