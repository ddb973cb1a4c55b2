/*
 * Binds base_library's Result, not the json package's one, to PriceSourceContent entries.
 */
package com.example.jswcrm.json.product;

import com.example.base_library.Result;

import java.util.ArrayList;

public class PriceSource extends Result<ArrayList<PriceSourceContent>> {
}
