/*
 * Holds a visit count and a customer count as nullable Integers whose getters turn a missing value
 * into 0, so setVisit(null) followed by getVisit() returns 0 rather than null.
 */
package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

public class CRMContentVisit implements Serializable {

    private Integer visit;
    private Integer customer;

    private static final long serialVersionUID = 5040965089340369558L;

    public Integer getVisit() {
        return visit == null ? 0 : visit;
    }

    public void setVisit(Integer visit) {
        this.visit = visit;
    }

    public Integer getCustomer() {
        return customer == null ? 0 : customer;
    }

    public void setCustomer(Integer customer) {
        this.customer = customer;
    }
}
