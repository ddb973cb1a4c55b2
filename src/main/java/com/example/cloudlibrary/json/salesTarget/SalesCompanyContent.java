/*
 * Serializable holder for two Gson-exposed lists, one of SalesStaffSales and one of
 * SalesDepartmentSales, each read and replaced as a whole.
 */
package com.example.cloudlibrary.json.salesTarget;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesCompanyContent implements Serializable {

    /**
     * Both lists are package-private and start null; setters store the given reference, so later
     * changes to the caller's list show through here.
     */
    @Expose
    ArrayList<SalesStaffSales> staffSales;
    @Expose
    ArrayList<SalesDepartmentSales> departmentSales;

    public ArrayList<SalesStaffSales> getStaffSales() {
        return staffSales;
    }

    public void setStaffSales(ArrayList<SalesStaffSales> staffSales) {
        this.staffSales = staffSales;
    }

    public ArrayList<SalesDepartmentSales> getDepartmentSales() {
        return departmentSales;
    }

    public void setDepartmentSales(ArrayList<SalesDepartmentSales> departmentSales) {
        this.departmentSales = departmentSales;
    }
}
