package com.example.jswcrm.json.warehouse;

import com.example.base_library.Result;

import java.util.List;

/**
 * 从库房列表接口获得的库房列表
 */

public class WarehouseList extends Result<List<WarehouseListItem>> {
}
