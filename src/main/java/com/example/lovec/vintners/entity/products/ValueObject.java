package com.example.lovec.vintners.entity.products;

import java.io.Serializable;

/**
 * One choice of the agent application form (capital, channel or area from
 * /api/product/productselectvalue): id is sent to the server, value is shown.
 */
public class ValueObject implements Serializable {
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
