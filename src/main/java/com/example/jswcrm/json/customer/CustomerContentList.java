package com.example.jswcrm.json.customer;

import com.example.control_library.comapny.ComapnyDetailsContent;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of clients.
 */
public class CustomerContentList implements Serializable {
    private static final long serialVersionUID = 1601240465737005060L;
    @Expose
    private ArrayList<ComapnyDetailsContent> content;

    public ArrayList<ComapnyDetailsContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<ComapnyDetailsContent> content) {
        this.content = content;
    }
}
