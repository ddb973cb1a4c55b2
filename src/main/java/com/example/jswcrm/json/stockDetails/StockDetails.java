/*
 * Binds Result to StockDetailsContent and adds only the Serializable marker.
 */
package com.example.jswcrm.json.stockDetails;

import com.example.base_library.Result;

import java.io.Serializable;

public class StockDetails extends Result<StockDetailsContent> implements Serializable {
}
