package com.example.jswcrm.json.orderProduct;

import com.example.jswcrm.json.Results;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @explain 组装订单物料的实体类
 */
public class OrderProduct extends Results<ArrayList<OrderProductContent>> implements Serializable{

}
