package com.example.jswcrm.json.productTrend;

import com.example.base_library.Result;

/**
 * 商品流向
 */
public class ProductTrend extends Result<ProductTrendContent> {

}
