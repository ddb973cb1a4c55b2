/*
 * Wraps the order-list entries in a content field; unlike WarehouseInContent, it is not
 * Serializable.
 */
package com.example.cloudlibrary.json.warehouse;

import java.util.ArrayList;

public class WarehouseOrderContent {

    ArrayList<WarehouseOrderList> content;

    public ArrayList<WarehouseOrderList> getContent() {
        return content;
    }

    public void setContent(ArrayList<WarehouseOrderList> content) {
        this.content = content;
    }

}
