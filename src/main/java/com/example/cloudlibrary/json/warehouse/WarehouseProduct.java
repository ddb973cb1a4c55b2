/*
 * Binds Result's type parameter to a list of WarehouseProductContent, kept in the class signature.
 */
package com.example.cloudlibrary.json.warehouse;

import com.example.base_library.Result;

import java.util.ArrayList;

public class WarehouseProduct extends Result<ArrayList<WarehouseProductContent>> {
}
