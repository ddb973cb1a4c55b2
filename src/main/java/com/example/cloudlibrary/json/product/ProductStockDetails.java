/*
 * Binds Result to a single ProductStockDetailsContent payload and also declares Serializable.
 */
package com.example.cloudlibrary.json.product;

import com.example.base_library.Result;

import java.io.Serializable;

public class ProductStockDetails extends Result<ProductStockDetailsContent> implements Serializable {
}
