package com.example.lovec.vintners.entity.offer;

import java.io.Serializable;

/**
 * One product name in the market's sort title bar (OfferSortTitleAdapter): the name shown and
 * whether it is the selected one.
 */
public class ProductNameContents implements Serializable {
    private String name;
    private Boolean select = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getSelect() {
        return select != null && select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }
}
