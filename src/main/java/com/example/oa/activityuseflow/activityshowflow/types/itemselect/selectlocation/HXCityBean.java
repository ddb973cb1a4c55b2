package com.example.oa.activityuseflow.activityshowflow.types.itemselect.selectlocation;

/**
 * One row of pre_lib_area: a province (level 1), city (2), district (3) or town (4). The code of a
 * lower level starts with the code of the one above it.
 */
public class HXCityBean {
    private String title;
    private String code;
    private String level;

    public HXCityBean(String title, String code, String level) {
        this.title = title;
        this.code = code;
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getLevel() {
        return level;
    }

    /**
     * What the wheel shows.
     */
    @Override
    public String toString() {
        return title;
    }
}
