package com.example.base_library.sql;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Local CRM settings of one product: whether its goods carry a QR code and its specification
 * number (spec).
 */

@DatabaseTable(tableName = "tb_crm_product_setting")
public class CRMProductSetting implements Serializable {
    private static final long serialVersionUID = -1932768109309887751L;

    /**
     * Goods id of the product; the row key.
     */
    @DatabaseField(id = true)
    private Long productCode;

    /**
     * True when the product's goods carry a QR code.
     */
    @DatabaseField
    private Boolean code;

    /**
     * Specification number of the product (spec).
     */
    @DatabaseField
    private Integer number;

    public Long getProductCode() {
        return productCode;
    }

    public void setProductCode(Long productCode) {
        this.productCode = productCode;
    }

    public Boolean getCode() {
        return code;
    }

    public void setCode(Boolean code) {
        this.code = code;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
