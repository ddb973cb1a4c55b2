package com.example.cloudlibrary.json.salesTarget;

import java.io.Serializable;

/**
 * The share of a target given to a department or employee.
 */
public class SaleDecompose implements Serializable {
}
