/*
 * Serializable wrapper around one ArrayList of SalesTargetDecomposeList entries, null until
 * setContent stores a reference.
 */
package com.example.cloudlibrary.json.salesTarget;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesTargetDecomposeContent implements Serializable {

    ArrayList<SalesTargetDecomposeList> content;

    public ArrayList<SalesTargetDecomposeList> getContent() {
        return content;
    }

    public void setContent(ArrayList<SalesTargetDecomposeList> content) {
        this.content = content;
    }
}
