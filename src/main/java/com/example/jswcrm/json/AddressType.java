package com.example.jswcrm.json;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One address type (class) offered when filing a client address.
 */
public class AddressType implements Serializable {
    private static final long serialVersionUID = 4428475734238339067L;
    @Expose
    private Integer id;
    @Expose
    private String title;
    @Expose
    private Boolean ft;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getFt() {
        return ft;
    }

    public void setFt(Boolean ft) {
        this.ft = ft;
    }
}
