package com.example.lovec.vintners.json.product;

import java.io.Serializable;
import java.util.List;

/**
 * The "content" object of the product category reply (GET /public/appnav?id=2): the category tabs.
 */
public class ProductTitle implements Serializable {
    private List<ProductTitleContent> content;

    public List<ProductTitleContent> getContent() {
        return content;
    }

    public void setContent(List<ProductTitleContent> content) {
        this.content = content;
    }
}
