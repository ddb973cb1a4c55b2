package com.example.data_library.staff.oa;

import java.io.Serializable;

/**
 * Post offered by an invitation.
 */
public class PostInfoBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
