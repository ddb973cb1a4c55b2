/*
 * Wraps a single list of outbound goods records. The getter returns the stored list itself rather
 * than a copy, and the list stays null until it is set.
 */
package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;
import java.util.ArrayList;

public class WarehouseOutContent implements Serializable{
    ArrayList<WarehouseOutList>content;

    public ArrayList<WarehouseOutList> getContent() {
        return content;
    }

    public void setContent(ArrayList<WarehouseOutList> content) {
        this.content = content;
    }
}
