package com.example.lovec.vintners.json.forum;

import java.io.Serializable;
import java.util.List;

/**
 * One news channel: its title, the type its article list is loaded with, and its sub-menu of
 * categories and topics.
 */
public class NewsClassicType implements Serializable {
    String title;
    String type;
    List<NewsClassiMenu> subMenu;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<NewsClassiMenu> getSubMenu() {
        return subMenu;
    }

    public void setSubMenu(List<NewsClassiMenu> subMenu) {
        this.subMenu = subMenu;
    }
}
