package com.example.jswcrm.json.saleDetailed;

import com.example.jswcrm.json.Result;

/**
 * 销售明细
 */
public class SaleDetailed extends Result<SaleDetailedContent> {
}
