package com.example.lovec.vintners.entity;

import java.io.Serializable;

/**
 * A choosable row of the screening screen (product, price band or district); ft marks it chosen.
 */
public class ConditionScreeningProductNameAttribute implements Serializable {
    private Integer id;
    private String name;
    private boolean ft;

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

    public boolean getFt() {
        return ft;
    }

    public void setFt(boolean ft) {
        this.ft = ft;
    }
}
