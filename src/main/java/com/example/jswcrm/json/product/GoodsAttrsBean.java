package com.example.jswcrm.json.product;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One attribute (parameter) of a product.
 */
public class GoodsAttrsBean implements Serializable {
    private static final long serialVersionUID = 602423282833048216L;
    @Expose
    private String attr_name;
    @Expose
    private String attr_value;

    public String getAttr_name() {
        return attr_name;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }
}
