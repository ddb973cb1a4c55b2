package com.example.lovec.vintners.entity;

/**
 * One entry of the forum's recommend menu: its picture (an empty or too short address shows none)
 * and its title.
 */
public class ForumRecommendMenuList {
    String imgUrl;
    String menuTitle;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMenuTitle() {
        return menuTitle;
    }
}
