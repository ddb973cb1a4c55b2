package com.example.cloudlibrary.json.department;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of departments.
 */
public class DepartmentContent implements Serializable {
    private ArrayList<DepartmentItem> content;

    public ArrayList<DepartmentItem> getContent() {
        return content;
    }

    public void setContent(ArrayList<DepartmentItem> content) {
        this.content = content;
    }
}
