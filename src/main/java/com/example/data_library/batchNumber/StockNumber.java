package com.example.data_library.batchNumber;

import com.example.base_library.Result;

/**
 * 库存批次档案
 */
public class StockNumber extends Result<StockNumberContent> {
}
