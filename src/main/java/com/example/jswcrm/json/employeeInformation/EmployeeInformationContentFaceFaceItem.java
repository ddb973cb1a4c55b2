/*
 * Represents one detected face entry: a string id plus a nested rectangle and attribute set, all
 * stored and returned by reference.
 */
package com.example.jswcrm.json.employeeInformation;

import java.io.Serializable;

public class EmployeeInformationContentFaceFaceItem implements Serializable {

    private static final long serialVersionUID = 7050217864663542137L;

    private String id;
    /**
     * Both nested parts start null and stay null unless set, so code reading rect or attributes
     * should check for null first to avoid a NullPointerException.
     */
    private EmployeeInformationContentFaceFaceItemRect rect;
    private EmployeeInformationContentFaceFaceItemAttributes attributes;

    public EmployeeInformationContentFaceFaceItemRect getRect() {
        return rect;
    }

    public void setRect(EmployeeInformationContentFaceFaceItemRect rect) {
        this.rect = rect;
    }

    public EmployeeInformationContentFaceFaceItemAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(EmployeeInformationContentFaceFaceItemAttributes attributes) {
        this.attributes = attributes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
