package com.example.jswcrm.json.warehouse;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One manager of a warehouse.
 */
public class WarehouseListItemManager implements Serializable {
    private static final long serialVersionUID = 2531484951156610588L;
    @Expose
    private String uuid;
    @Expose
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
