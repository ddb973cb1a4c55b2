package com.example.lovec.vintners.tool.quotation_system;

/**
 * 报价广场刷新事件
 */

public class PriceSquareRefreshEvent {
}
