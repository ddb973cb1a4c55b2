/*
 * Pairs a LookContentListStaff with a SalesTargetDecomposeList, mirroring SalesDepartmentSales
 * field for field.
 */
package com.example.cloudlibrary.json.salesTarget;

import com.example.jswcrm.json.look.LookContentListStaff;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SalesStaffSales implements Serializable {
    @Expose
    private LookContentListStaff staff;
    /**
     * Package-private, unlike staff, so same-package code can assign it directly; both fields
     * start null.
     */
    @Expose
    SalesTargetDecomposeList sale;

    public LookContentListStaff getStaff() {
        return staff;
    }

    public void setStaff(LookContentListStaff staff) {
        this.staff = staff;
    }

    public SalesTargetDecomposeList getSale() {
        return sale;
    }

    public void setSale(SalesTargetDecomposeList sale) {
        this.sale = sale;
    }
}
