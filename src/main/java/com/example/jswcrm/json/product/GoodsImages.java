package com.example.jswcrm.json.product;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One picture of a product.
 */
public class GoodsImages implements Serializable {
    private static final long serialVersionUID = 2216087689155446921L;
    @Expose
    private String image_url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
