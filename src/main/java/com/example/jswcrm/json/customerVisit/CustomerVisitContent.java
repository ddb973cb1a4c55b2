/*
 * Wraps a list of clock-in records (PunshTheClockContent) under one content field, matching a
 * payload whose body nests the list under that key.
 */
package com.example.jswcrm.json.customerVisit;

import com.example.jswcrm.json.visitClient.PunshTheClockContent;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerVisitContent implements Serializable {

    ArrayList<PunshTheClockContent> content;

    public ArrayList<PunshTheClockContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<PunshTheClockContent> content) {
        this.content = content;
    }
}
