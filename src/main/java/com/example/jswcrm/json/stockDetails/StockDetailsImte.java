/*
 * Holds one stock-detail entry as seven String fields, each null until set and returned as stored;
 * accessor order differs from field order, which has no effect.
 */
package com.example.jswcrm.json.stockDetails;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set alters the computed one and rejects
 * older serialized objects.
 */
public class StockDetailsImte implements Serializable {

    private String company_uuid;
    /**
     * These three Strings are independent; setting one never touches another.
     */
    private String case_encryption_value;
    private String now_scan_code;
    private String encryption_value;
    /**
     * create_time is raw text; no date format is checked.
     */
    private String create_time;
    /**
     * type is a String, so compare it with equals, not ==.
     */
    private String type;
    private String warehouse_uuid;

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public String getWarehouse_uuid() {
        return warehouse_uuid;
    }

    public void setWarehouse_uuid(String warehouse_uuid) {
        this.warehouse_uuid = warehouse_uuid;
    }

    public String getCase_encryption_value() {
        return case_encryption_value;
    }

    public void setCase_encryption_value(String case_encryption_value) {
        this.case_encryption_value = case_encryption_value;
    }

    public String getNow_scan_code() {
        return now_scan_code;
    }

    public void setNow_scan_code(String now_scan_code) {
        this.now_scan_code = now_scan_code;
    }

    public String getEncryption_value() {
        return encryption_value;
    }

    public void setEncryption_value(String encryption_value) {
        this.encryption_value = encryption_value;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
