package com.example.lovec.vintners.json.areas;

import java.io.Serializable;

/**
 * A province, city or district of the market (GET /api/sd/areas?pid=).
 */
public class Areas implements Serializable {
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
