package com.example.jswcrm.json.warehouse;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One warehouse.
 */
public class WarehouseListItem implements Serializable {
    private static final long serialVersionUID = 1705112922022442644L;
    @Expose
    private String name;
    @Expose
    private String address;
    @Expose
    private int is_default;
    @Expose
    private ArrayList<WarehouseListItemManager> manager;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public ArrayList<WarehouseListItemManager> getManager() {
        return manager;
    }

    public void setManager(ArrayList<WarehouseListItemManager> manager) {
        this.manager = manager;
    }
}
