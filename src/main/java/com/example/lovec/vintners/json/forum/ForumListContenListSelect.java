/*
 * Extends ForumListContenList with a boxed Boolean ft, so null (unset) is a separate state from
 * false.
 */
package com.example.lovec.vintners.json.forum;

public class ForumListContenListSelect extends ForumListContenList {
    Boolean ft;

    public Boolean getFt() {
        return ft;
    }

    public void setFt(Boolean ft) {
        this.ft = ft;
    }
}
