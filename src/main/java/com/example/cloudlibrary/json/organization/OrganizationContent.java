package com.example.cloudlibrary.json.organization;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of staffing entries.
 */
public class OrganizationContent implements Serializable {
    private ArrayList<OrganizationItem> content;

    public ArrayList<OrganizationItem> getContent() {
        return content;
    }

    public void setContent(ArrayList<OrganizationItem> content) {
        this.content = content;
    }
}
