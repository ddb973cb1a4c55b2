/*
 * Holds a list of top entries and one NewsPageListPage.
 */
package com.example.lovec.vintners.json.newlist;

import java.util.ArrayList;

public class NewsPageListContent {

    /**
     * Starts as an empty list, so it is null only if setTop(null) is called or something writes
     * null into it; page has no default and starts null.
     */
    ArrayList<NewsPageListTop> top=new ArrayList<>();

    NewsPageListPage page;

    public ArrayList<NewsPageListTop> getTop() {
        return top;
    }

    public void setTop(ArrayList<NewsPageListTop> top) {
        this.top = top;
    }

    public NewsPageListPage getPage() {
        return page;
    }

    public void setPage(NewsPageListPage page) {
        this.page = page;
    }
}
