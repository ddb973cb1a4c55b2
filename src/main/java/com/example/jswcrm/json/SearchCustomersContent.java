package com.example.jswcrm.json;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One company found in the business registry.
 */
public class SearchCustomersContent implements Serializable {
    private static final long serialVersionUID = 1474746854637240668L;
    @Expose
    private String name;
    @Expose
    private String startDate;
    @Expose
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
