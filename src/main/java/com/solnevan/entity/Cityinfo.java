package com.solnevan.entity;

import java.io.Serializable;

/**
 * One choice of a selection popup (a city, a price band, a label): id, shown name and, for labels,
 * the kind it belongs to.
 */
public class Cityinfo implements Serializable {
    private String id;
    private String city_name;
    private int type;

    public Cityinfo() {
    }

    public Cityinfo(int id, String city_name) {
        this.id = String.valueOf(id);
        this.city_name = city_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
