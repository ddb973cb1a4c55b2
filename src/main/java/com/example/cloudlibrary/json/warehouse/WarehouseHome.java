/*
 * Fixes Result's type argument to a single WarehouseHomeContent summary object.
 */
package com.example.cloudlibrary.json.warehouse;

import com.example.base_library.Result;

public class WarehouseHome extends Result<WarehouseHomeContent> {
}
