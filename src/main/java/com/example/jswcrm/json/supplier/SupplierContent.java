/*
 * Wraps a list of supplier records; getContent returns the same list held here, which is null
 * until setContent runs.
 */
package com.example.jswcrm.json.supplier;

import java.io.Serializable;
import java.util.ArrayList;

public class SupplierContent implements Serializable {
    private ArrayList<SupplierContentContent> content;

    public ArrayList<SupplierContentContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<SupplierContentContent> content) {
        this.content = content;
    }
}
