package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemselect.activitymanageflowcategories;

import java.io.Serializable;

/**
 * One flow category (api/oa/flow/categories).
 */
public class CategoriesBean implements Serializable {
    private int id;
    private String name;

    public CategoriesBean() {
    }

    public CategoriesBean(String name) {
        this.name = name;
    }

    /**
     * The "no category" choice offered first in the list; it has no id.
     */
    public static CategoriesBean getNullCategoriesBean() {
        return new CategoriesBean("无");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
