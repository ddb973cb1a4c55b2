package com.example.lovec.vintners.json.menu;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One news channel tab as kept in the local database: its title, the channel type the tab's list
 * loads, its position among the tabs and whether the user has hidden it (selected 1 = hidden).
 * Two menus are equal when title and type match, so the stored list can be compared with the
 * server's.
 */
@DatabaseTable
public class MenuContents implements Serializable {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String title;
    @DatabaseField
    private String type;
    @DatabaseField
    private int position;
    @DatabaseField
    private int selected;

    public MenuContents() {
    }

    public MenuContents(String title, String type, int position, int selected) {
        this.title = title;
        this.type = type;
        this.position = position;
        this.selected = selected;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuContents)) return false;
        MenuContents other = (MenuContents) o;
        return (title == null ? other.title == null : title.equals(other.title))
                && (type == null ? other.type == null : type.equals(other.type));
    }

    @Override
    public int hashCode() {
        return (title == null ? 0 : title.hashCode()) * 31 + (type == null ? 0 : type.hashCode());
    }
}
