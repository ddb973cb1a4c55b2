/*
 * Wraps one list of product order records. The getter returns the stored list itself rather than a
 * copy, and the list stays null until it is set.
 */
package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;
import java.util.ArrayList;

public class WarehouseProductOrderContent implements Serializable{
    ArrayList<WarehouseProductOrderList>content;

    public ArrayList<WarehouseProductOrderList> getContent() {
        return content;
    }

    public void setContent(ArrayList<WarehouseProductOrderList> content) {
        this.content = content;
    }
}
