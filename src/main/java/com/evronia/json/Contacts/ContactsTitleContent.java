/*
 * Pairs a title string with a Boolean ft flag. The no-argument constructor leaves both null until
 * they are set, while the other constructor sets both at once.
 */
package com.evronia.json.Contacts;

public class ContactsTitleContent {
    String title;
    Boolean ft;//是否是特殊项

    public ContactsTitleContent() {
    }

    public ContactsTitleContent(String title, Boolean ft) {
        this.title = title;
        this.ft = ft;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getFt() {
        return ft;
    }

    public void setFt(Boolean ft) {
        this.ft = ft;
    }
}
