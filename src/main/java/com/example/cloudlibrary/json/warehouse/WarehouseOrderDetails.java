package com.example.cloudlibrary.json.warehouse;

import com.example.base_library.Result;

import java.io.Serializable;

/**
 * 入库单详情
 */
public class WarehouseOrderDetails extends Result<WarehouseOrderDetailsContent> implements Serializable {


}
