/*
 * Serializable summary record holding amounts, counts, three sales-target objects, sales entries,
 * an employee, a visit record and a time string. Getters and setters pass values through
 * unchanged, except getCustomer, which turns a missing count into 0L. Every other getter can
 * return null, so callers that unbox or dereference must check first.
 */
package com.example.cloudlibrary.json.crm;

import java.io.Serializable;
import java.util.ArrayList;

public class CRMContent implements Serializable{

    /**
     * Fixed serial id; changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 7014337374869904698L;

    private CRMContentAmount amount;
     /**
      * Boxed Long, so an unset count stays null rather than 0.
      */
     private Long contract;
     private Long customer;
     /**
      * departmentSale, monthSale and sale share the SalesTargetPersonContent type and are stored
      * independently.
      */
     private SalesTargetPersonContent departmentSale;
     private CRMContentEmployee employee;
     private SalesTargetPersonContent monthSale;
     private Long order;
     private SalesTargetPersonContent sale;
     private ArrayList<CRMContentSales> sales;
     /**
      * Kept as raw text; nothing here parses it.
      */
     private String time;
     private CRMContentVisit visit;

    public SalesTargetPersonContent getDepartmentSale() {
        return departmentSale;
    }

    public void setDepartmentSale(SalesTargetPersonContent departmentSale) {
        this.departmentSale = departmentSale;
    }

    public SalesTargetPersonContent getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(SalesTargetPersonContent monthSale) {
        this.monthSale = monthSale;
    }

    public SalesTargetPersonContent getSale() {
        return sale;
    }

    public void setSale(SalesTargetPersonContent sale) {
        this.sale = sale;
    }

    public CRMContentAmount getAmount() {
        return amount;
    }

    public void setAmount(CRMContentAmount amount) {
        this.amount = amount;
    }

    /**
     * Returns null when unset; unlike getCustomer, there is no 0 default.
     */
    public Long getContract() {
        return contract;
    }

    public void setContract(Long contract) {
        this.contract = contract;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public CRMContentVisit getVisit() {
        return visit;
    }

    public void setVisit(CRMContentVisit visit) {
        this.visit = visit;
    }

    public CRMContentEmployee getEmployee() {
        return employee;
    }

    public void setEmployee(CRMContentEmployee employee) {
        this.employee = employee;
    }

    public ArrayList<CRMContentSales> getSales() {
        return sales;
    }

    public void setSales(ArrayList<CRMContentSales> sales) {
        this.sales = sales;
    }

    public Long getCustomer() {
        // Defaults only when null: an unset customer yields 0L, while a stored 5 yields 5.
        return customer==null?0L:customer;
    }

    public void setCustomer(Long customer) {
        this.customer = customer;
    }

    /**
     * May return null; unboxing it into a long throws NullPointerException.
     */
    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }
}
