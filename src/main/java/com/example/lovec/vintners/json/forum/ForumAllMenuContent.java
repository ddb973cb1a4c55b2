package com.example.lovec.vintners.json.forum;

import java.io.Serializable;
import java.util.List;

/**
 * One forum section of the full menu (GET /api/forum) with its sub-sections in children.
 */
public class ForumAllMenuContent implements Serializable {
    Integer fid;
    String name;
    String pic;
    Integer fav;
    Integer posts;
    List<ForumAllMenuContent> children;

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

    public List<ForumAllMenuContent> getChildren() {
        return children;
    }

    public void setChildren(List<ForumAllMenuContent> children) {
        this.children = children;
    }
}
