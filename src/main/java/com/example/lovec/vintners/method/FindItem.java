package com.example.lovec.vintners.method;

import java.util.List;

/**
 * The "content" object of the discover menu reply: the list of menu entries.
 */
public class FindItem {
    List<FindItemContents> content;

    public List<FindItemContents> getContent() {
        return content;
    }

    public void setContent(List<FindItemContents> content) {
        this.content = content;
    }
}
