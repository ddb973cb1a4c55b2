package com.example.cloudlibrary.json.salesTarget;

import java.io.Serializable;

/**
 * One row of a target breakdown; sale is the target it carries.
 */
public class SalesTargetDecomposeList implements Serializable {
    private SalesTargetDetails sale;

    public SalesTargetDetails getSale() {
        return sale;
    }

    public void setSale(SalesTargetDetails sale) {
        this.sale = sale;
    }
}
