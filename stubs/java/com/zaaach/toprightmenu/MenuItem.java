/* Stand-in for the TopRightMenu library (com.zaaach.toprightmenu, not served here): one entry of the menu. */
package com.zaaach.toprightmenu;

public class MenuItem {
    private final String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
