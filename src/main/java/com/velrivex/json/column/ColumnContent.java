package com.velrivex.json.column;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The circle columns.
 */
public class ColumnContent implements Serializable {
    @Expose
    ArrayList<ColumnListContent> content;

    public ArrayList<ColumnListContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<ColumnListContent> content) {
        this.content = content;
    }
}
