/*
 * Holds one product row within a supplier record: identifying codes and names, quantity and money
 * values, and owner and audit fields. Each accessor stores or returns its field unchanged, with no
 * defaults, conversion or checks.
 */
package com.example.jswcrm.json.supplier;

import java.io.Serializable;

public class SupplierContentContentProduct implements Serializable {
    /**
     * The declared serialVersionUID stays stable across compatible field changes; changing it
     * makes earlier serialized rows fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 7749551940241881401L;

    /**
     * Both dates are plain Strings with no format enforced.
     */
    private String created_date;
    /**
     * last_modified_uid, created_uid and operation_department_id are Integer here, limited to the
     * range -2147483648 to 2147483647, whereas the enclosing supplier record holds its uids as
     * Long.
     */
    private Integer last_modified_uid;
    private String last_modified_date;
    private String product_code;
    private String product_name;
    private String customer_uuid;
    private String channel;
    private String product_image;
    private String operation_department_name;
    private String person_uuid;
    private String staff_uuid;
    private String operation_post_code;
    /**
     * product_bar_code and product_code are independent fields; setting one does not change the
     * other.
     */
    private String product_bar_code;
    private String product_cat_name;
    /**
     * number may be null; unboxing it in arithmetic, as in getNumber() * 2, throws
     * NullPointerException when unset.
     */
    private Integer number;
    /**
     * unit and amount are Doubles, so sums carry binary floating-point rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private Double unit;
    private Double amount;
    /**
     * price is text, unlike amount and unit; numeric use needs parsing: new BigDecimal("12.50")
     * gives 12.50, while null or non-numeric text throws.
     */
    private String price;
    /**
     * position has no range or uniqueness rule here; duplicates and null are stored as given.
     */
    private Integer position;
    /**
     * is_open_autonomy_order has no allowed values checked here; compare it with equals rather
     * than ==.
     */
    private Integer is_open_autonomy_order;
    private Integer created_uid;
    private Integer operation_department_id;
    /**
     * company_uuid, customer_uuid and contract_uuid are separate Strings; nothing here checks that
     * they match the enclosing supplier record.
     */
    private String company_uuid;
    private String contract_uuid;

    public String getOperation_post_code() {
        return operation_post_code;
    }

    public void setOperation_post_code(String operation_post_code) {
        this.operation_post_code = operation_post_code;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getCustomer_uuid() {
        return customer_uuid;
    }

    public void setCustomer_uuid(String customer_uuid) {
        this.customer_uuid = customer_uuid;
    }

    public String getPerson_uuid() {
        return person_uuid;
    }

    public void setPerson_uuid(String person_uuid) {
        this.person_uuid = person_uuid;
    }

    public String getProduct_bar_code() {
        return product_bar_code;
    }

    public void setProduct_bar_code(String product_bar_code) {
        this.product_bar_code = product_bar_code;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Integer getCreated_uid() {
        return created_uid;
    }

    public void setCreated_uid(Integer created_uid) {
        this.created_uid = created_uid;
    }

    public String getLast_modified_date() {
        return last_modified_date;
    }

    public void setLast_modified_date(String last_modified_date) {
        this.last_modified_date = last_modified_date;
    }

    public String getOperation_department_name() {
        return operation_department_name;
    }

    public void setOperation_department_name(String operation_department_name) {
        this.operation_department_name = operation_department_name;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Double getUnit() {
        return unit;
    }

    public void setUnit(Double unit) {
        this.unit = unit;
    }

    public Integer getOperation_department_id() {
        return operation_department_id;
    }

    public void setOperation_department_id(Integer operation_department_id) {
        this.operation_department_id = operation_department_id;
    }

    public Integer getIs_open_autonomy_order() {
        return is_open_autonomy_order;
    }

    public void setIs_open_autonomy_order(Integer is_open_autonomy_order) {
        this.is_open_autonomy_order = is_open_autonomy_order;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStaff_uuid() {
        return staff_uuid;
    }

    public void setStaff_uuid(String staff_uuid) {
        this.staff_uuid = staff_uuid;
    }

    public Integer getLast_modified_uid() {
        return last_modified_uid;
    }

    public void setLast_modified_uid(Integer last_modified_uid) {
        this.last_modified_uid = last_modified_uid;
    }

    public String getProduct_cat_name() {
        return product_cat_name;
    }

    public void setProduct_cat_name(String product_cat_name) {
        this.product_cat_name = product_cat_name;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getContract_uuid() {
        return contract_uuid;
    }

    public void setContract_uuid(String contract_uuid) {
        this.contract_uuid = contract_uuid;
    }
}
