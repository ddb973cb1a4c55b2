package com.example.cloudlibrary.json.salesTarget;

import java.io.Serializable;

/**
 * One row of a target breakdown: id is the row's own record (its months), sale is the target it carries.
 */
public class SalesTargetDecomposeList implements Serializable {
    private int id;
    private SalesTargetDetails sale;

    public int getId() {
        return id;
    }

    public SalesTargetDetails getSale() {
        return sale;
    }

    public void setSale(SalesTargetDetails sale) {
        this.sale = sale;
    }
}
