package com.example.jswcrm.json.orders;

import com.example.jswcrm.json.Result;

import java.io.Serializable;

/**
 * A concrete subclass keeps OrdersList readable through getGenericSuperclass.
 */
public class Orders extends Result<OrdersList>  implements Serializable{


}
