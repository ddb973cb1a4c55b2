package com.example.jswcrm.json.product;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of products.
 */
public class ProductListContent implements Serializable {
    private static final long serialVersionUID = 4281861170920160311L;
    @Expose
    private ArrayList<ProductListContentContent> content;

    public ArrayList<ProductListContentContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<ProductListContentContent> content) {
        this.content = content;
    }
}
