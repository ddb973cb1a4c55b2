package com.example.jswcrm.json.staff;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The staff list reply's payload.
 */
public class StaffListItem implements Serializable {
    private static final long serialVersionUID = 383741333103789641L;
    @Expose
    private ArrayList<StaffListItemContent> content;

    public ArrayList<StaffListItemContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<StaffListItemContent> content) {
        this.content = content;
    }
}
