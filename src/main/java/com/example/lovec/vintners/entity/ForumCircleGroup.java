/*
 * A serializable group record with a name, a number, an ft flag and a list of ForumCircleUser
 * children. The constructor sets all four fields, and each field also has its own setter.
 */
package com.example.lovec.vintners.entity;

import java.io.Serializable;
import java.util.List;

public class ForumCircleGroup implements Serializable {
    private String name;
    private int number;
    private boolean ft;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isFt() {
        return ft;
    }

    public void setFt(boolean ft) {
        this.ft = ft;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this group.
     */
    public List<ForumCircleUser> getChildList() {
        return childList;
    }

    public void setChildList(List<ForumCircleUser> childList) {
        this.childList = childList;
    }

    /**
     * For the group to serialize, the list and every ForumCircleUser in it must be serializable
     * too, or writing the group throws NotSerializableException.
     */
    private List<ForumCircleUser> childList;

    public ForumCircleGroup(String name, int number, boolean ft, List<ForumCircleUser> childList) {
        this.name = name;
        this.number = number;
        this.ft = ft;
        this.childList = childList;
    }


}
