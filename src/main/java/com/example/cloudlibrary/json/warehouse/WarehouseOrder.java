/*
 * Fixes Result's type argument to WarehouseOrderContent, which wraps a list of order entries.
 */
package com.example.cloudlibrary.json.warehouse;

import com.example.base_library.Result;

public class WarehouseOrder extends Result<WarehouseOrderContent> {
}
