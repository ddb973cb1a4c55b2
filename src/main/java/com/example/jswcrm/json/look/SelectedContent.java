package com.example.jswcrm.json.look;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One person or department already chosen for the view range.
 */
public class SelectedContent implements Serializable {
    private static final long serialVersionUID = 2887632203143615993L;
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
