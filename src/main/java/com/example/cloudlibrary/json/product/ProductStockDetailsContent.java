package com.example.cloudlibrary.json.product;

import java.io.Serializable;

/**
 * Stock details of one product.
 */
public class ProductStockDetailsContent implements Serializable {
}
