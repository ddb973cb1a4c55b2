package com.velrivex.json.column;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One circle column (a forum section the circle posts go to), kept in the local database for the
 * feed's column filter and the publish screen.
 */
@DatabaseTable
public class ColumnListContent implements Serializable {
    @Expose
    @DatabaseField(id = true)
    String fid;
    @Expose
    @DatabaseField
    String name;

    public ColumnListContent() {
    }

    public ColumnListContent(String fid, String name) {
        this.fid = fid;
        this.name = name;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
