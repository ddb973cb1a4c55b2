package com.example.jswcrm.json.orders;

import com.example.jswcrm.json.Result;

/**
 * @explain 订单详情实体类
 */
public class OrdersDetails extends Result<OrdersDetailsContent> {

}
