package com.example.lovec.vintners.entity.quotation_system;

import java.io.Serializable;

/**
 * A followed product as listed in the drawer of the inquiry and quote forms; pinyi is the name's pinyin used for the letter index.
 */
public class Wine implements Serializable {
    private Integer id;
    private String name;
    private String pinyi;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyi() {
        return pinyi;
    }

    public void setPinyi(String pinyi) {
        this.pinyi = pinyi;
    }
}
