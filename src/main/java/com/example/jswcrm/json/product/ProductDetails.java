/*
 * Binds Result to a single ProductDetailsContent payload and is Serializable itself.
 */
package com.example.jswcrm.json.product;

import com.example.jswcrm.json.Result;

import java.io.Serializable;

public class ProductDetails extends Result<ProductDetailsContent> implements Serializable {
}
