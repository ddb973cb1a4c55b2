/*
 * Serializable pair of one Special category and one NewsPageListPage, both null until set;
 * serialization succeeds only if the page object can be serialized too.
 */
package com.example.lovec.vintners.json.newlist;

import java.io.Serializable;

public class SpecialList implements Serializable {

    Special category;

    NewsPageListPage page;

    public NewsPageListPage getPage() {
        return page;
    }

    public void setPage(NewsPageListPage page) {
        this.page = page;
    }

    public Special getCategory() {
        return category;
    }

    public void setCategory(Special category) {
        this.category = category;
    }
}
