/*
 * Holds one inbound stock record: the stock-in key and the stock-out it links to, batch and order
 * references, goods details, quantity, status, timestamps and the operator's identity and
 * location. Accessors pass values through unchanged except getIn_num(), which reports a missing
 * quantity as 0. Numeric fields are Long where WarehouseContentBean uses Integer, so moving values
 * between the two beans needs explicit conversion. Lists of these records are reached through
 * WarehouseInContent.getContent().
 */
package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;

/**
 * 入库列表
 */
public class WarehouseInList implements Serializable {
    /**
     * Long here and Integer in WarehouseContentBean; narrowing a Long id above 2147483647 to int
     * wraps to a negative number.
     */
    private Long id;//主键id
    private String company_uuid;//客户uuid（来源于B端）
    private String in_uuid;// 入库单唯一uuid
    private String out_uuid;// 出库单唯一id（入库操作时必传
    private String batch_uuid;//批次uuid
    private String warehouse_uuid;
    private String order_uuid;//订单uuid
    private String lib_goods_code;//商品code
    private String goods_barcode;//商品条码
    private String channel;//渠道（冗余）
    private String goods_name;//商品名称（冗余）
    private String goods_image;//商品图片，展示第一张（冗余）
    private String unit;//单位（冗余）
    /**
     * The field itself can hold null; only getIn_num() hides that, so code inside this class
     * reading the field directly still sees null.
     */
    private Long in_num;//入库数量
    private String in_time;//入库时间
    /**
     * Plain Long with no validation; its code table is separate from WarehouseContentBean's, where
     * the same numbers label other states, so status values can't be copied between the two.
     */
    private Long status;// : 入库状态：1=已入库；2=拒收；3=整拒；
    private String create_time;//创建时间
    private String update_time;//更新时间
    private Long sort;//排序字段
    private String address;//门店地址
    private Long operation_uid;//用户登录uid
    private String operation_person_uuid;//员工id,设置为停用时，标识关联的客户id
    private String operation_company_uuid;//客户中心操作客户的uuid
    private String operation_company_name;//客户中心操作客户的名称
    private String operation_post_code;//操作人必填，当前操作人邮政编码
    /**
     * Boxed Doubles, so an unset coordinate reads as null rather than 0.0.
     */
    private Double longitude;//操作人必填，当前操作人经度
    private Double latitude;//操作人必填，当前操作人纬度
    private String spec;//规格
    private String batch_name;// 批次名称
    private String batch_code;// 批次编码
    /**
     * The class is Serializable without a serialVersionUID, so adding a field here or anywhere
     * else changes the computed version and stops older serialized instances from deserializing.
     */
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public String getIn_uuid() {
        return in_uuid;
    }

    public void setIn_uuid(String in_uuid) {
        this.in_uuid = in_uuid;
    }

    public String getOut_uuid() {
        return out_uuid;
    }

    public void setOut_uuid(String out_uuid) {
        this.out_uuid = out_uuid;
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

    public String getLib_goods_code() {
        return lib_goods_code;
    }

    public void setLib_goods_code(String lib_goods_code) {
        this.lib_goods_code = lib_goods_code;
    }

    public String getGoods_barcode() {
        return goods_barcode;
    }

    public void setGoods_barcode(String goods_barcode) {
        this.goods_barcode = goods_barcode;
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

    public Long getIn_num() {
        // The conditional promotes the int literal 0 and the unboxed field to long, then boxes the
        // result, so this never returns null: a stored 5 gives 5, a stored null gives 0, and
        // summing records holding 2, null and 5 gives 7. A real zero and a missing quantity
        // therefore look the same to callers.
        return in_num == null ? 0 : in_num;
    }

    /**
     * Stores null as given; the substitution to 0 happens only on read, so serializing this object
     * keeps the null.
     */
    public void setIn_num(Long in_num) {
        this.in_num = in_num;
    }

    public String getIn_time() {
        return in_time;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    /**
     * Returns the boxed Long as stored; comparing it with == against another Long compares
     * references, so use equals or longValue().
     */
    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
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

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getOperation_uid() {
        return operation_uid;
    }

    public void setOperation_uid(Long operation_uid) {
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

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getBatch_code() {
        return batch_code;
    }

    public void setBatch_code(String batch_code) {
        this.batch_code = batch_code;
    }

    public String getName() {
        return name;
    }

    /**
     * Like every setter in this class, stores the argument unchanged without checks or copying.
     */
    public void setName(String name) {
        this.name = name;
    }
}
