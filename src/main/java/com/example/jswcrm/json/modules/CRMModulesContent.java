package com.example.jswcrm.json.modules;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One CRM module the company may enable.
 */
public class CRMModulesContent implements Serializable {
    private static final long serialVersionUID = 2358120115028708018L;
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
