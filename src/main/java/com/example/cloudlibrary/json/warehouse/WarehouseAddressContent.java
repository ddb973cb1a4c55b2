package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;

/**
 * A warehouse.
 */
public class WarehouseAddressContent implements Serializable {
    private String warehouse_uuid;
    private String name;

    public String getWarehouse_uuid() {
        return warehouse_uuid;
    }

    public void setWarehouse_uuid(String warehouse_uuid) {
        this.warehouse_uuid = warehouse_uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
