package com.example.lovec.vintners.entity.products;

import java.io.Serializable;
import java.util.List;

/**
 * My favourite products (POST /api/product/productbyfav): the products of this page.
 */
public class Productbyfav implements Serializable {
    private List<Product> content;

    public List<Product> getContent() {
        return content;
    }

    public void setContent(List<Product> content) {
        this.content = content;
    }
}
