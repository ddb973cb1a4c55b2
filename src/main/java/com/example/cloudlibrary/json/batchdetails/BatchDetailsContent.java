/*
 * Serializable holder for the BatchDetails payload; getContent hands back the stored list itself,
 * not a copy.
 */
package com.example.cloudlibrary.json.batchdetails;

import java.io.Serializable;
import java.util.ArrayList;

public class BatchDetailsContent implements Serializable {
    /**
     * Package-private, so classes in this package can read it without the getter.
     */
    ArrayList<BatchDetailsItem> content;

    public ArrayList<BatchDetailsItem> getContent() {
        return content;
    }

    public void setContent(ArrayList<BatchDetailsItem> content) {
        this.content = content;
    }
}
