/*
 * Serializable wrapper around one ArrayList of SalesTargetDetails; the field starts null and
 * carries no @Expose.
 */
package com.example.cloudlibrary.json.salesTarget;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesTargetContent implements Serializable {

    ArrayList<SalesTargetDetails> content;

    public ArrayList<SalesTargetDetails> getContent() {
        return content;
    }

    public void setContent(ArrayList<SalesTargetDetails> content) {
        this.content = content;
    }
}
