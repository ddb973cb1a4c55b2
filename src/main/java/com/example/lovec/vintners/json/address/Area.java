package com.example.lovec.vintners.json.address;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * One province, city or district of the market's area tree (GET /api/sd/areas?pid=); cached locally.
 */
@DatabaseTable
public class Area implements Serializable {
    @DatabaseField(id = true)
    private Integer id;
    @DatabaseField
    private Integer pid;
    @DatabaseField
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

    @Override
    public String toString() {
        return name;
    }
}
