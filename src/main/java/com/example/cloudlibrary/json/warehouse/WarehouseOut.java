/*
 * Binds Result's type parameter to WarehouseOutContent, keeping that payload type in the class
 * signature.
 */
package com.example.cloudlibrary.json.warehouse;

import com.example.base_library.Result;

public class WarehouseOut extends Result<WarehouseOutContent> {
}
