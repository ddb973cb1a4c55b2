package com.example.lovec.vintners.entity.products;

import java.io.Serializable;
import java.util.List;

/**
 * One page of products (e.g. GET /api/product/productsearch?keyword=&page=): the products, the
 * page number and the last page.
 */
public class ProductsEntity implements Serializable {
    private List<Product> content;
    private int current_page;
    private int last_page;
    private int total;

    public List<Product> getContent() {
        return content;
    }

    public void setContent(List<Product> content) {
        this.content = content;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /** True while pages after page remain. */
    public boolean isHasMore(int page) {
        return page < last_page;
    }
}
