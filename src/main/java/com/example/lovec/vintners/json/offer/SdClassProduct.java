package com.example.lovec.vintners.json.offer;

import java.io.Serializable;

/**
 * A product class of the market's catalogue (GET /api/sd/class-products?pid=); pid is the parent class.
 */
public class SdClassProduct implements Serializable {
    private Integer id;
    private Integer pid;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
