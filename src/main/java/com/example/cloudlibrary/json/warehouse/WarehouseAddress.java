/*
 * Fixes Result's type argument to an ArrayList of WarehouseAddressContent entries.
 */
package com.example.cloudlibrary.json.warehouse;

import com.example.base_library.Result;

import java.util.ArrayList;

public class WarehouseAddress extends Result<ArrayList<WarehouseAddressContent>> {
}
