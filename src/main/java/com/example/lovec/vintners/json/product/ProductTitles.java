/*
 * Binds Result to ProductTitle as a named subclass with no members.
 */
package com.example.lovec.vintners.json.product;

import com.example.lovec.vintners.json.Result;

public class ProductTitles extends Result<ProductTitle>{
}
