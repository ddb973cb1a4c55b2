/*
 * Wraps one list of StockDetailsImte items; the getter returns the same list instance, which is
 * null until set.
 */
package com.example.jswcrm.json.stockDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class StockDetailsContent implements Serializable {

   ArrayList<StockDetailsImte> content;

    public ArrayList<StockDetailsImte> getContent() {
        return content;
    }

    public void setContent(ArrayList<StockDetailsImte> content) {
        this.content = content;
    }
}
