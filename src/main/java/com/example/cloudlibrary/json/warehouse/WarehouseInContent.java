/*
 * Wraps the list of WarehouseInList inbound records in a content field, which stays null until
 * set.
 */
package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;
import java.util.ArrayList;

public class WarehouseInContent implements Serializable {

    ArrayList<WarehouseInList> content;


    public ArrayList<WarehouseInList> getContent() {
        return content;
    }

    public void setContent(ArrayList<WarehouseInList> content) {
        this.content = content;
    }
}
