package com.zz.zlibrary.utils;

import java.io.Serializable;

/**
 * A label/value pair (e.g. one row of a product's parameter table): id is the label, name the value.
 */
public class NameObject implements Serializable {
    private String id;
    private String name;

    public NameObject() {
    }

    public NameObject(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
