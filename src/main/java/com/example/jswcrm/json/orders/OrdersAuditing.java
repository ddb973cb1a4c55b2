package com.example.jswcrm.json.orders;

import com.example.jswcrm.json.Result;

/**
 * @explain  订单审核
 */
public class OrdersAuditing extends Result<OrdersAuditingContent> {
}
