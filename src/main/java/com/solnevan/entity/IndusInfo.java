/*
 * Serializable tree node: each instance holds its own ids, sort and status ints and text fields,
 * and jobCatList holds child IndusInfo nodes of the same type, so nesting can go to any depth.
 */
package com.solnevan.entity;

import java.io.Serializable;
import java.util.List;

public class IndusInfo implements Serializable {

    private int catPid;
    private int cat_status;
    private int cat_sort;
    /**
     * Null until set; the setter keeps the given list reference. Code walking the tree has to
     * treat both null and an empty list as no children.
     */
    private List<IndusInfo> jobCatList;

    private int catId;
    private String catRemarks;
    /**
     * catLevel is a String, not an int, so comparing levels numerically needs parsing first.
     */
    private String catLevel;
    private String catTitle;

    public void setCatPid(int catPid) {
        this.catPid = catPid;
    }

    public int getCatPid() {
        return catPid;
    }

    public void setCat_status(int cat_status) {
        this.cat_status = cat_status;
    }

    public int getCat_status() {
        return cat_status;
    }

    public void setCat_sort(int cat_sort) {
        this.cat_sort = cat_sort;
    }

    public int getCat_sort() {
        return cat_sort;
    }

    public void setJobCatList(List<IndusInfo> jobCatList) {
        this.jobCatList = jobCatList;
    }

    public List<IndusInfo> getJobCatList() {
        return jobCatList;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatRemarks(String catRemarks) {
        this.catRemarks = catRemarks;
    }

    public String getCatRemarks() {
        return catRemarks;
    }

    public void setCatLevel(String catLevel) {
        this.catLevel = catLevel;
    }

    public String getCatLevel() {
        return catLevel;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }

    public String getCatTitle() {
        return catTitle;
    }

}
