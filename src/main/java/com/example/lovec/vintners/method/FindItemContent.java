package com.example.lovec.vintners.method;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Cached row of the discover menu (the local copy of FindItemContents). bootimage holds the guide
 * image urls joined with ",".
 */
@DatabaseTable
public class FindItemContent implements Serializable {
    @DatabaseField(id = true)
    public Integer id;
    @DatabaseField
    public String title;
    @DatabaseField
    public String icon;
    @DatabaseField
    public String describe;
    @DatabaseField
    public String detailed;
    @DatabaseField
    public Integer sort;
    @DatabaseField
    public String whereabouts;
    @DatabaseField
    public Integer catid;
    @DatabaseField
    public Integer status;
    @DatabaseField
    public String close_msg;
    @DatabaseField
    public String category_name;
    @DatabaseField
    public Integer is_show;
    @DatabaseField
    public String type;
    @DatabaseField
    public String bootimage;
}
