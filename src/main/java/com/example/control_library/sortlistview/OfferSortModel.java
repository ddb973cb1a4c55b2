package com.example.control_library.sortlistview;

/**
 * A row of an A-Z indexed list: the name shown, the letter it is filed under and a flag (ft) for
 * a marked row.
 */
public class OfferSortModel {
    private String name;
    private String sortLetters;
    private boolean ft;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean getFt() {
        return ft;
    }

    public void setFt(boolean ft) {
        this.ft = ft;
    }
}
