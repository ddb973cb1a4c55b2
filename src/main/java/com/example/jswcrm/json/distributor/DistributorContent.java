/*
 * Wraps a list of distributor entries under one content field, so a payload body nesting the list
 * under that key maps onto this type.
 */
package com.example.jswcrm.json.distributor;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class DistributorContent implements Serializable{

    /**
     * Null, not empty, when the source omits the list; iterate only after a null check.
     */
    @Expose
    private ArrayList<DistributorContentList> content;

    public ArrayList<DistributorContentList> getContent() {
        return content;
    }

    public void setContent(ArrayList<DistributorContentList> content) {
        this.content = content;
    }
}
