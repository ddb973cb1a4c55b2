package com.example.jswcrm.json.product;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * The category of a product.
 */
public class CatInfoBean implements Serializable {
    private static final long serialVersionUID = 3205814087537308317L;
}
