package com.example.jswcrm.json.orderProduct;

import com.example.base_library.Result;

import java.util.ArrayList;

/**
 * @explain 省代订单跳转物料的实体类
 */
public class JXSOrderProduct extends Result<ArrayList<JXSOrderProductContent>> {

}
