/*
 * Holds the full detail of one order: its identity and status, buyer and seller with their type
 * codes, amounts, delivery data, the operator who last acted on it, and two product lists.
 * out_product holds WarehouseOrderDetailsContentOut_product groups, each wrapping
 * WarehouseContentBean outbound records, while order_product holds the packaged products. Every
 * accessor hands back the stored value or list reference unchanged, so lists obtained from getters
 * are live and may be null.
 */
package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;
import java.util.ArrayList;

public class WarehouseOrderDetailsContent implements Serializable {

    /**
     * An explicit serialVersionUID keeps the stream identifier fixed, so adding or removing fields
     * still lets older serialized instances deserialize, with fields missing from the stream left
     * at their defaults.
     */
    private static final long serialVersionUID = -2346635728310320868L;
    private String last_modified_date;//最后修改时间
    private String operation_department_name;//部门名称
    private String remark;//备注
    /**
     * Audit status is free text rather than a code, so any comparison must match the exact strings
     * supplied, including case and spacing.
     */
    private String audit_status;//审核状态：审核拒绝、审核通过，
    private String title;
    private String uuid;//用户操作的订单uuid
    private String last_delivery_time;//交货时间
    private String seller_name;//卖家姓名
    private String operation_company_uuid;//客户中心操作客户的uuid（或部门的uuid）
    /**
     * Boxed Integer with no validation: null when unset, and any value outside the listed codes is
     * kept as given.
     */
    private Integer seller_type;//1=ＢＣ端的客户中心，２＝ＲＣ端的客户中心，３＝政采中心，
    private String seller_uuid;
    private String operation_company_name;//客户中心操作客户的名称
    /**
     * Coordinates here are Strings, while WarehouseContentBean and WarehouseInList use Double, so
     * copying between them needs parsing with null and non-numeric checks.
     */
    private String operation_longitude;//操作人必填，当前操作人经度
    private String home_owner_postcode;//业主邮政编码
    private String operation_post_code;//操作人必填，当前操作人邮政编码
    private String buyer_uuid;//买家客户的uuid
    private String operation_latitude;//操作人必填，当前操作人纬度
    /**
     * Uses the same code scheme as seller_type per its comment and is a nullable Integer;
     * comparing two of these with == compares references and matches reliably only for values the
     * Integer cache holds.
     */
    private Integer buyer_type;//1=ＢＣ端的客户中心，２＝ＲＣ端的客户中心，３＝政采中心
    /**
     * Each element pairs a list of WarehouseContentBean records with warehouse, staff, update-time
     * and shipping-status values held once for that list.
     */
    private ArrayList<WarehouseOrderDetailsContentOut_product> out_product;//套餐以外的产品
    /**
     * Serializing this object also serializes each element, so a
     * WarehouseOrderDetailsContentOrder_product that is not Serializable would make writeObject
     * throw NotSerializableException.
     */
    private ArrayList<WarehouseOrderDetailsContentOrder_product> order_product;//套餐产品
    private String operation_name;// 订单操作人选名称
    private String order_code;// 订单编号
    private String operation_staff_uuid;// 操作员工uuid
    /**
     * Money is carried as Strings, so no rounding happens here; parsing with double can drift,
     * e.g. 0.1 + 0.2 gives 0.30000000000000004, which BigDecimal avoids.
     */
    private String real_amount;//商品合计：订单实际需要支付的总金额
    /**
     * Long ids are nullable; unboxing an unset one throws NullPointerException.
     */
    private Long operation_department_id;// 操作人所在总部门ID
    private String total_amount;// 订单总金额
    private String home_owner_name;// 业主联系人
    private Long operation_uid;// 操作人ID
    private Long last_modified_uid;// 最后修改操作人ID
    /**
     * Dates stay as raw strings with no parsing, so ordering them depends on the format they
     * arrive in.
     */
    private String created_date;// 创建订单时间
    /**
     * Nullable Integer with no code table given and no validation.
     */
    private Integer status;// 订单状态，
    private String delivery_address;//用户选中的收货地址详情
    private String custom_uuid;
    private String operation_person_uuid;

    /**
     * These three accessor pairs sit above buyer_name and the remaining accessors; member order
     * has no effect on behaviour.
     */
    public String getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public String getCustom_uuid() {
        return custom_uuid;
    }

    public void setCustom_uuid(String custom_uuid) {
        this.custom_uuid = custom_uuid;
    }

    public String getOperation_person_uuid() {
        return operation_person_uuid;
    }

    public void setOperation_person_uuid(String operation_person_uuid) {
        this.operation_person_uuid = operation_person_uuid;
    }

    /**
     * Declared among the methods rather than with the other fields; Java treats it like any other
     * instance field, including for serialization.
     */
    private String buyer_name;//买家姓名

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLast_delivery_time() {
        return last_delivery_time;
    }

    public void setLast_delivery_time(String last_delivery_time) {
        this.last_delivery_time = last_delivery_time;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getOperation_company_uuid() {
        return operation_company_uuid;
    }

    public void setOperation_company_uuid(String operation_company_uuid) {
        this.operation_company_uuid = operation_company_uuid;
    }

    public Integer getSeller_type() {
        return seller_type;
    }

    public void setSeller_type(Integer seller_type) {
        this.seller_type = seller_type;
    }

    public String getSeller_uuid() {
        return seller_uuid;
    }

    public void setSeller_uuid(String seller_uuid) {
        this.seller_uuid = seller_uuid;
    }

    public String getOperation_company_name() {
        return operation_company_name;
    }

    public void setOperation_company_name(String operation_company_name) {
        this.operation_company_name = operation_company_name;
    }

    public String getOperation_longitude() {
        return operation_longitude;
    }

    public void setOperation_longitude(String operation_longitude) {
        this.operation_longitude = operation_longitude;
    }

    public String getHome_owner_postcode() {
        return home_owner_postcode;
    }

    public void setHome_owner_postcode(String home_owner_postcode) {
        this.home_owner_postcode = home_owner_postcode;
    }

    public String getOperation_post_code() {
        return operation_post_code;
    }

    public void setOperation_post_code(String operation_post_code) {
        this.operation_post_code = operation_post_code;
    }

    public String getBuyer_uuid() {
        return buyer_uuid;
    }

    public void setBuyer_uuid(String buyer_uuid) {
        this.buyer_uuid = buyer_uuid;
    }

    public String getOperation_latitude() {
        return operation_latitude;
    }

    public void setOperation_latitude(String operation_latitude) {
        this.operation_latitude = operation_latitude;
    }

    public Integer getBuyer_type() {
        return buyer_type;
    }

    public void setBuyer_type(Integer buyer_type) {
        this.buyer_type = buyer_type;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this object.
     */
    public ArrayList<WarehouseOrderDetailsContentOut_product> getOut_product() {
        return out_product;
    }

    public void setOut_product(ArrayList<WarehouseOrderDetailsContentOut_product> out_product) {
        this.out_product = out_product;
    }

    public ArrayList<WarehouseOrderDetailsContentOrder_product> getOrder_product() {
        return order_product;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setOrder_product(ArrayList<WarehouseOrderDetailsContentOrder_product> order_product) {
        this.order_product = order_product;
    }

    public String getOperation_name() {
        return operation_name;
    }

    public void setOperation_name(String operation_name) {
        this.operation_name = operation_name;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getOperation_staff_uuid() {
        return operation_staff_uuid;
    }

    public void setOperation_staff_uuid(String operation_staff_uuid) {
        this.operation_staff_uuid = operation_staff_uuid;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public void setReal_amount(String real_amount) {
        this.real_amount = real_amount;
    }

    public Long getOperation_department_id() {
        return operation_department_id;
    }

    public void setOperation_department_id(Long operation_department_id) {
        this.operation_department_id = operation_department_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getHome_owner_name() {
        return home_owner_name;
    }

    public void setHome_owner_name(String home_owner_name) {
        this.home_owner_name = home_owner_name;
    }

    public Long getOperation_uid() {
        return operation_uid;
    }

    public void setOperation_uid(Long operation_uid) {
        this.operation_uid = operation_uid;
    }

    public Long getLast_modified_uid() {
        return last_modified_uid;
    }

    public void setLast_modified_uid(Long last_modified_uid) {
        this.last_modified_uid = last_modified_uid;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Like every setter here, stores the argument unchanged with no validation.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

}
