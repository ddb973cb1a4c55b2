package com.example.lovec.vintners.entity.personalresume;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its cities, as read from the place list (assets location.json). Two provinces
 * are the same when their names are; selected is the picker's highlight, not part of the data.
 */
public class Location implements Serializable {
    private String province;
    private List<City> cities;
    private transient boolean selected;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Location && province != null && province.equals(((Location) o).province);
    }

    @Override
    public int hashCode() {
        return province == null ? 0 : province.hashCode();
    }
}
