/*
 * Models one node of a category tree: string fields for title, id, parent id, status, sort order,
 * remarks and level, plus a child list of the same type, so a whole tree nests through jobCatList.
 * A selection flag travels with each node.
 */
package com.example.lovec.vintners.entity.personalresume;

import java.io.Serializable;
import java.util.List;

public class ResumeIndustry implements Serializable {
    /**
     * Package-private rather than private, so classes in this package can change it without
     * setSelected; it starts false for every new node.
     */
    boolean isSelected=false;
    private String catTitle;      //职能名称
    private String catId;         //职能id
    private String catPid;        //父id
    private String cat_status;    //状态
    /**
     * Sort order and level are kept as text; nothing here converts them to numbers.
     */
    private String cat_sort;      //排序
    private String catRemarks;
    private String catLevel;      //层级(0顶层，1下一层)

    /**
     * May be null or empty for a leaf; nothing checks that each child's catPid equals this node's
     * catId.
     */
    private List<ResumeIndustry> jobCatList;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCatPid() {
        return catPid;
    }

    public void setCatPid(String catPid) {
        this.catPid = catPid;
    }

    public String getCat_status() {
        return cat_status;
    }

    public void setCat_status(String cat_status) {
        this.cat_status = cat_status;
    }

    public String getCat_sort() {
        return cat_sort;
    }

    public void setCat_sort(String cat_sort) {
        this.cat_sort = cat_sort;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatRemarks() {
        return catRemarks;
    }

    public void setCatRemarks(String catRemarks) {
        this.catRemarks = catRemarks;
    }

    public String getCatLevel() {
        return catLevel;
    }

    public void setCatLevel(String catLevel) {
        this.catLevel = catLevel;
    }

    public String getCatTitle() {
        return catTitle;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }

    public List<ResumeIndustry> getJobCatList() {
        return jobCatList;
    }

    public void setJobCatList(List<ResumeIndustry> jobCatList) {
        this.jobCatList = jobCatList;
    }
}
