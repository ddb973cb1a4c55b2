/*
 * Pairs a LookContentListDepartment with a SalesTargetDecomposeList, both @Expose-marked for Gson.
 */
package com.example.cloudlibrary.json.salesTarget;

import com.example.jswcrm.json.look.LookContentListDepartment;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SalesDepartmentSales implements Serializable {
    @Expose
    private LookContentListDepartment department;
    /**
     * sale is package-private while department is private, so code in this package can set sale
     * without the setter.
     */
    @Expose
    SalesTargetDecomposeList sale;

    public LookContentListDepartment getDepartment() {
        return department;
    }

    public void setDepartment(LookContentListDepartment department) {
        this.department = department;
    }

    public SalesTargetDecomposeList getSale() {
        return sale;
    }

    public void setSale(SalesTargetDecomposeList sale) {
        this.sale = sale;
    }
}
