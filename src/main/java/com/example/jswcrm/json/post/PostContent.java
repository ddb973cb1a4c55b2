package com.example.jswcrm.json.post;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One post (position) of the company with its staff.
 */
public class PostContent implements Serializable {
    private static final long serialVersionUID = 1156103692674005632L;
    @Expose
    private Integer id;
    @Expose
    private String name;
    @Expose
    private String introduce;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
