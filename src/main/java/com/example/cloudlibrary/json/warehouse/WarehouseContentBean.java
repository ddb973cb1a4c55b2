/*
 * Holds one outbound stock record as a mutable bean: the stock-out document and batch keys, the
 * goods moved, quantity, status, shipping details and the operator's identity and location. Every
 * field is a boxed type or a String with a plain getter and setter and no checks, so any of them
 * can be null and callers must test before unboxing. Lists of these records sit in the content
 * field of WarehouseOrderDetailsContentOut_product, which keeps its own warehouse, staff,
 * update-time and shipping-status values beside them.
 */
package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field changes it, and older serialized instances then fail to
 * deserialize.
 */
public class WarehouseContentBean implements Serializable {
    /**
     * Integer rather than int, so an absent id stays null instead of reading as 0; assigning
     * getId() to an int throws NullPointerException when it is unset.
     */
    private Integer id;//主键id
    private String company_uuid;//客户uuid（来源于B端）
    private String out_uuid;//出库单唯一id（更新时必传）
    private String out_code;//出库单编号
    private String batch_uuid;//出库批次uuid
    private String warehouse_uuid;//仓库操作时传
    private String order_uuid;
    private String b_company_uuid;//所属客商
    private String goods_barcode;//商品条码
    private String lib_goods_code;//商品code
    private String channel;//渠道
    private String goods_name;//商品名称
    private String goods_image;//商品图片，展示第一张
    private String unit;//单位
    /**
     * May be null; unlike WarehouseInList.getIn_num(), which turns null into 0, getOut_num()
     * returns the field as stored, so arithmetic on it needs a null check first.
     */
    private Integer out_num;//出库数量
    /**
     * Timestamps are raw strings with no parsing or format check, so sorting or comparing them
     * depends entirely on the format the values arrive in.
     */
    private String out_time;//出库时间
    /**
     * Held as a plain Integer with no enum or validation, so a value outside the codes in the
     * comment is stored as given and must be handled by whoever reads it.
     */
    private Integer status;//1=待出库；2=已撤销；3=已出库；4=拒收；5=整拒；
    private String create_time;//创建时间
    private String update_time;//更新时间
    private Integer sort;//排序字段
    private String shipping_name;// 物流名称
    private String address;//门店地址
    /**
     * Integer here but Long in WarehouseInList and WarehouseOrderDetailsContent, so copying the id
     * across needs an explicit conversion.
     */
    private Integer operation_uid;//用户登录uid
    private String operation_person_uuid;//员工id,设置为停用时，标识关联的客户id
    private String operation_company_uuid;//客户中心操作客户的uuid
    private String operation_company_name;//客户中心操作客户的名称
    /**
     * Postal code is a String, which keeps leading zeros that a numeric type would drop.
     */
    private String operation_post_code;//操作人必填，当前操作人邮政编码
    /**
     * Coordinates are boxed Doubles, so a missing value stays null instead of 0.0, which would be
     * a real point on the map.
     */
    private Double longitude;//操作人必填，当前操作人经度
    private Double latitude;//操作人必填，当前操作人纬度
    /**
     * No code table is given here; WarehouseOrderDetailsContentOut_product has a field of the same
     * name and type, and nothing in either class keeps the two in step.
     */
    private Integer out_shipping_status;
    /**
     * Nullable like out_num and not tied to it by any check; working out a remaining quantity from
     * the two needs both tested for null first.
     */
    private Integer return_in_num;//已退货数量
    private String batch_code;// 入库批次编码
    private String batch_name;// 入库批次名称
    private String shipping_code;// 出库物流编码
    private String shipping_no;// 物流单号
    /**
     * Same name and type as a field on WarehouseOrderDetailsContentOut_product, the container
     * holding lists of this bean, so a record and its container can each carry a value.
     */
    private String warehouse_name;
    private String staff_name;

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public String getOut_uuid() {
        return out_uuid;
    }

    public void setOut_uuid(String out_uuid) {
        this.out_uuid = out_uuid;
    }

    public String getOut_code() {
        return out_code;
    }

    public void setOut_code(String out_code) {
        this.out_code = out_code;
    }

    public String getBatch_uuid() {
        return batch_uuid;
    }

    public void setBatch_uuid(String batch_uuid) {
        this.batch_uuid = batch_uuid;
    }

    public String getWarehouse_uuid() {
        return warehouse_uuid;
    }

    public void setWarehouse_uuid(String warehouse_uuid) {
        this.warehouse_uuid = warehouse_uuid;
    }

    public String getOrder_uuid() {
        return order_uuid;
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    public String getB_company_uuid() {
        return b_company_uuid;
    }

    public void setB_company_uuid(String b_company_uuid) {
        this.b_company_uuid = b_company_uuid;
    }

    public String getGoods_barcode() {
        return goods_barcode;
    }

    public void setGoods_barcode(String goods_barcode) {
        this.goods_barcode = goods_barcode;
    }

    public String getLib_goods_code() {
        return lib_goods_code;
    }

    public void setLib_goods_code(String lib_goods_code) {
        this.lib_goods_code = lib_goods_code;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getOut_num() {
        return out_num;
    }

    /**
     * Accepts any Integer, including null, zero or negative values; nothing here ties the quantity
     * to status or return_in_num.
     */
    public void setOut_num(Integer out_num) {
        this.out_num = out_num;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getOperation_uid() {
        return operation_uid;
    }

    public void setOperation_uid(Integer operation_uid) {
        this.operation_uid = operation_uid;
    }

    public String getOperation_person_uuid() {
        return operation_person_uuid;
    }

    public void setOperation_person_uuid(String operation_person_uuid) {
        this.operation_person_uuid = operation_person_uuid;
    }

    public String getOperation_company_uuid() {
        return operation_company_uuid;
    }

    public void setOperation_company_uuid(String operation_company_uuid) {
        this.operation_company_uuid = operation_company_uuid;
    }

    public String getOperation_company_name() {
        return operation_company_name;
    }

    public void setOperation_company_name(String operation_company_name) {
        this.operation_company_name = operation_company_name;
    }

    public String getOperation_post_code() {
        return operation_post_code;
    }

    public void setOperation_post_code(String operation_post_code) {
        this.operation_post_code = operation_post_code;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Integer getOut_shipping_status() {
        return out_shipping_status;
    }

    public void setOut_shipping_status(Integer out_shipping_status) {
        this.out_shipping_status = out_shipping_status;
    }

    public Integer getReturn_in_num() {
        return return_in_num;
    }

    public void setReturn_in_num(Integer return_in_num) {
        this.return_in_num = return_in_num;
    }

    public String getBatch_code() {
        return batch_code;
    }

    public void setBatch_code(String batch_code) {
        this.batch_code = batch_code;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public String getShipping_no() {
        return shipping_no;
    }

    public void setShipping_no(String shipping_no) {
        this.shipping_no = shipping_no;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getStaff_name() {
        return staff_name;
    }

    /**
     * Like every setter in this class, stores the argument unchanged, with no trimming, copying or
     * validation.
     */
    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }
}
