/*
 * Holds one scan record as a mutable Serializable bean. It carries the scanned code values and
 * their encryption values, goods data, location, time, device and channel, and the operator with
 * their company and warehouse. There are only getters and setters, with no validation or parsing.
 */
package com.example.cloudlibrary.json.scanCode;

import java.io.Serializable;

public class ScanCodeContentContent implements Serializable{
	/**
	 * Java serialization checks this value on read; changing it breaks reading streams written
	 * with the old value.
	 */
	private static final long serialVersionUID = 6402833288291780521L;
	//仓库uuid
	private String warehouse_uuid;
	/**
	 * Stored separately from operation_company_uuid; the bean does not relate or sync the two.
	 */
	private String company_uuid;
	//岗位code
	private String operation_post_code;
    //产品名称
	private String goods_name;
	//地点
	private String address;
	//创建时间
	private String create_time;
	//纬度
	private String latitude;
	//操作人uuid
	private String operation_person_uuid;
	//渠道
	private String channel;
	//设备信息
	private String equipment;
	//源码库 最终解密物流码
	private String scan_encryption_value;
	//类型
	private String type;
	//源码库 条码
	private String lib_goods_code;
	//源码库 产品图片
	private String goods_image;
    //产品条码
	private String goods_barcode;
	//操作人公司uuid
	private String operation_company_uuid;
	//当前扫码信息（被解析的信息）
	private String now_scan_code;
	//操作人
	private Long operation_uid;
	//操作人公司名称
	private String operation_company_name;
	//ID
	private Long id;
	//加密环
	private String encryption_value;
	//经度
	private String longitude;

	/**
	 * Accessor names keep the fields' snake_case, so bean-based mappers see properties such as
	 * warehouse_uuid rather than camelCase names; renaming either side changes that property name.
	 */
	public String getWarehouse_uuid() {
		return warehouse_uuid;
	}

	public void setWarehouse_uuid(String warehouse_uuid) {
		this.warehouse_uuid = warehouse_uuid;
	}

	public String getCompany_uuid() {
		return company_uuid;
	}

	public void setCompany_uuid(String company_uuid) {
		this.company_uuid = company_uuid;
	}

	public String getOperation_post_code() {
		return operation_post_code;
	}

	public void setOperation_post_code(String operation_post_code) {
		this.operation_post_code = operation_post_code;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * create_time is a String, so sorting scans by it orders them by text; nothing here parses it
	 * into a time.
	 */
	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	/**
	 * latitude and longitude are Strings; turning them into numbers with Double.parseDouble fails
	 * on null or malformed text, so check before doing arithmetic.
	 */
	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getOperation_person_uuid() {
		return operation_person_uuid;
	}

	public void setOperation_person_uuid(String operation_person_uuid) {
		this.operation_person_uuid = operation_person_uuid;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getEquipment() {
		return equipment;
	}

	public void setEquipment(String equipment) {
		this.equipment = equipment;
	}

	public String getScan_encryption_value() {
		return scan_encryption_value;
	}

	public void setScan_encryption_value(String scan_encryption_value) {
		this.scan_encryption_value = scan_encryption_value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLib_goods_code() {
		return lib_goods_code;
	}

	public void setLib_goods_code(String lib_goods_code) {
		this.lib_goods_code = lib_goods_code;
	}

	public String getGoods_image() {
		return goods_image;
	}

	public void setGoods_image(String goods_image) {
		this.goods_image = goods_image;
	}

	public String getGoods_barcode() {
		return goods_barcode;
	}

	public void setGoods_barcode(String goods_barcode) {
		this.goods_barcode = goods_barcode;
	}

	public String getOperation_company_uuid() {
		return operation_company_uuid;
	}

	public void setOperation_company_uuid(String operation_company_uuid) {
		this.operation_company_uuid = operation_company_uuid;
	}

	public String getNow_scan_code() {
		return now_scan_code;
	}

	public void setNow_scan_code(String now_scan_code) {
		this.now_scan_code = now_scan_code;
	}

	/**
	 * operation_uid and id are Long wrappers and return null when absent; assigning that to a
	 * primitive long throws NullPointerException.
	 */
	public Long getOperation_uid() {
		return operation_uid;
	}

	public void setOperation_uid(Long operation_uid) {
		this.operation_uid = operation_uid;
	}

	public String getOperation_company_name() {
		return operation_company_name;
	}

	public void setOperation_company_name(String operation_company_name) {
		this.operation_company_name = operation_company_name;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * encryption_value and scan_encryption_value are separate fields; setting one leaves the other
	 * unchanged.
	 */
	public String getEncryption_value() {
		return encryption_value;
	}

	public void setEncryption_value(String encryption_value) {
		this.encryption_value = encryption_value;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
