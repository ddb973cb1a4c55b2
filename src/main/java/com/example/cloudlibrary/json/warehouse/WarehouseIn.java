/*
 * Fixes Result's type argument to WarehouseInContent, a wrapper around inbound records.
 */
package com.example.cloudlibrary.json.warehouse;

import com.example.base_library.Result;

public class WarehouseIn extends Result<WarehouseInContent> {
}
