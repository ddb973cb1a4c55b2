/*
 * Binds the generic Result base to an ArrayList of OrderWaitGoodsContent entries.
 */
package com.example.cloudlibrary.json.orderWaitGoods;

import com.example.base_library.Result;

import java.util.ArrayList;

public class OrderWaitGoods extends Result<ArrayList<OrderWaitGoodsContent>> {
}
