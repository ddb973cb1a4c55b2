/*
 * Describes one entry of a visit list as a serializable bean: customer name, identifier and
 * address, operator identifiers, a sort value, a creation time, a visit count and a nested GPS
 * object. Every accessor stores or returns its field unchanged, so an unset field stays null.
 */
package com.example.jswcrm.json.visitList;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class structure.
 * Adding, removing or changing members alters that value, and older serialized entries then fail
 * to load with InvalidClassException.
 */
public class VisitListContent implements Serializable{
	/**
	 * All numeric fields are wrappers, so each may be null. Unboxing a null one, for example into
	 * an int, throws NullPointerException.
	 */
	private Integer id;
	private String customerName; 
	private String customerUuid;
	private String address;
	private Integer operationUid;
	private String executorPostCode;
	private String operationPersonUuid;
	private String operationCompanyUuid;
	private String operationCompanyName;
	private String operationPostCode;
	private String operationStaffUuid;
	private Integer sort;
	/**
	 * Unlike the other fields, this name uses an underscore. The accessors getCreate_time and
	 * setCreate_time keep it, so the bean property is create_time, and renaming the field or
	 * accessors changes that property name.
	 */
	private Long create_time;
	private Integer visitCount;
	/**
	 * Stored by reference. Whether an entry with a non-null gps can be serialized depends on that
	 * object being serializable.
	 */
	private VisitListContentGps gps;
	public VisitListContentGps getGps(){
		return gps;
	}
	public void setGps(VisitListContentGps gps){
		this.gps = gps;
	}
	public Integer getId(){
		return id;
	}
	public void setId(Integer id){
		this.id = id;
	}
	public String getCustomerName(){
		return customerName;
	}
	public void setCustomerName(String customerName){
		this.customerName = customerName;
	}
	public String getCustomerUuid(){
		return customerUuid;
	}
	public void setCustomerUuid(String customerUuid){
		this.customerUuid = customerUuid;
	}
	public String getAddress(){
		return address;
	}
	public void setAddress(String address){
		this.address = address;
	}
	public Integer getOperationUid(){
		return operationUid;
	}
	public void setOperationUid(Integer operationUid){
		this.operationUid = operationUid;
	}
	public String getExecutorPostCode(){
		return executorPostCode;
	}
	public void setExecutorPostCode(String executorPostCode){
		this.executorPostCode = executorPostCode;
	}
	public String getOperationPersonUuid(){
		return operationPersonUuid;
	}
	public void setOperationPersonUuid(String operationPersonUuid){
		this.operationPersonUuid = operationPersonUuid;
	}
	public String getOperationCompanyUuid(){
		return operationCompanyUuid;
	}
	public void setOperationCompanyUuid(String operationCompanyUuid){
		this.operationCompanyUuid = operationCompanyUuid;
	}
	public String getOperationCompanyName(){
		return operationCompanyName;
	}
	public void setOperationCompanyName(String operationCompanyName){
		this.operationCompanyName = operationCompanyName;
	}
	public String getOperationPostCode(){
		return operationPostCode;
	}
	public void setOperationPostCode(String operationPostCode){
		this.operationPostCode = operationPostCode;
	}
	public String getOperationStaffUuid(){
		return operationStaffUuid;
	}
	public void setOperationStaffUuid(String operationStaffUuid){
		this.operationStaffUuid = operationStaffUuid;
	}
	public Integer getSort(){
		return sort;
	}
	public void setSort(Integer sort){
		this.sort = sort;
	}
	public Long getCreate_time(){
		return create_time;
	}
	public void setCreate_time(Long create_time){
		this.create_time = create_time;
	}
	public Integer getVisitCount(){
		return visitCount;
	}
	public void setVisitCount(Integer visitCount){
		this.visitCount = visitCount;
	}
}
