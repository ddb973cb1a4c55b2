package com.example.lovec.vintners.entity.personalresume;

import java.io.Serializable;

/**
 * A city of a province in the place picker. Two cities are the same when their names are;
 * selected is the picker's tick, not part of the data.
 */
public class City implements Serializable {
    private String city;
    private transient boolean selected;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof City && city != null && city.equals(((City) o).city);
    }

    @Override
    public int hashCode() {
        return city == null ? 0 : city.hashCode();
    }
}
