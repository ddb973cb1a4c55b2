/*
 * Binds the plural Results wrapper, not Result, to ProductListContent entries.
 */
package com.example.jswcrm.json.product;

import com.example.jswcrm.json.Results;

import java.io.Serializable;

public class ProductList extends Results<ProductListContent> implements Serializable {

}
