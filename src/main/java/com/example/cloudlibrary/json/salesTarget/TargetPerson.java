package com.example.cloudlibrary.json.salesTarget;

import java.io.Serializable;

/**
 * One month of an employee's target.
 */
public class TargetPerson implements Serializable {
    private Long year;
    private Long month;
    private Double amount;
    private String saleUnit;

    public Long getYear() {
        return year;
    }

    public void setYear(Long year) {
        this.year = year;
    }

    public Long getMonth() {
        return month;
    }

    public void setMonth(Long month) {
        this.month = month;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }
}
