package com.example.cloudlibrary.json.staff;

import java.io.Serializable;

/**
 * One choice of a radio list: its title, value and whether it is picked.
 */
public class MyRadioGroup implements Serializable {
    private boolean select;
    private String title;
    private String id;

    public MyRadioGroup() {
    }

    public MyRadioGroup(boolean select, String title, String id) {
        this.select = select;
        this.title = title;
        this.id = id;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
