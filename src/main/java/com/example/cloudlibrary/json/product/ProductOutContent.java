/*
 * Serializable wrapper around one list of WarehouseOutList entries, read and replaced as a whole.
 */
package com.example.cloudlibrary.json.product;

import com.example.cloudlibrary.json.warehouse.WarehouseOutList;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductOutContent implements Serializable {

    /**
     * Starts null, so getContent returns null until setContent stores a list reference.
     */
    ArrayList<WarehouseOutList> content;

    public ArrayList<WarehouseOutList> getContent() {
        return content;
    }

    public void setContent(ArrayList<WarehouseOutList> content) {
        this.content = content;
    }
}
