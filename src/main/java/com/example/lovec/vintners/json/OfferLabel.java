package com.example.lovec.vintners.json;

import java.io.Serializable;

/**
 * A merchant group label of the market (GET /api/sd/group), used to filter and rate.
 */
public class OfferLabel implements Serializable {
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
