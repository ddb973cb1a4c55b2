/*
 * Binds Result's type parameter to WarehouseProductOrderContent, keeping the payload type in the
 * class signature.
 */
package com.example.cloudlibrary.json.warehouse;

import com.example.base_library.Result;

public class WarehouseProductOrder extends Result<WarehouseProductOrderContent> {

}
