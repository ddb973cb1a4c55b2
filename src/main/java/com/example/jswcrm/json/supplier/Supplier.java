package com.example.jswcrm.json.supplier;

import com.example.jswcrm.json.Result;

import java.io.Serializable;

/**
 * @category 供应商列表
 */

public class Supplier extends Result<SupplierContent> implements Serializable {

}
