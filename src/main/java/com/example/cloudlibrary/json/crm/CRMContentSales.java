package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

/**
 * One subordinate's row on the CRM dashboard: name, target and order count.
 */
public class CRMContentSales implements Serializable {
    private String name;
    private String staffUuid;
    private SaleBean sale;
    private Long order;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
    }

    public SaleBean getSale() {
        return sale;
    }

    public void setSale(SaleBean sale) {
        this.sale = sale;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }
}
