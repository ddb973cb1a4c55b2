package com.example.lovec.vintners.json.collection;

import java.io.Serializable;

/**
 * The followed forum section of a favourite record.
 */
public class CollectionFidContents implements Serializable {
    Integer fid;
    String name;
    String pic;
    Integer posts;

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

    public Integer getPosts() {
        return posts;
    }

    public void setPosts(Integer posts) {
        this.posts = posts;
    }
}
