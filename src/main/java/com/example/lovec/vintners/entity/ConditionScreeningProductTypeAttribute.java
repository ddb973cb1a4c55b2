package com.example.lovec.vintners.entity;

import java.io.Serializable;

/**
 * A product type or class row of the screening screen.
 */
public class ConditionScreeningProductTypeAttribute implements Serializable {
    private Integer id;
    private String name;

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
}
