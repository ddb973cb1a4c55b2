/*
 * Describes one clock record as a serializable bean: status and measurement values, company,
 * customer, place and operator identifiers, create and update times, and a begin and an end
 * record. Each accessor reads or replaces one field without checks or copies, so callers share the
 * same nested record objects.
 */
package com.example.jswcrm.json.visitClient;

import java.io.Serializable;

public class PunshTheClockContent implements Serializable{
	/**
	 * Kept fixed so serialized forms stay compatible across recompiles. The static
	 * getSerialVersionUID exposes it autoboxed as a Long.
	 */
	private static final long serialVersionUID = -3850306982737333886L;

	/**
	 * Every field here uses a wrapper type, so null marks a value that was never set. Unboxing a
	 * null one into an int, long or boolean throws NullPointerException.
	 */
	private Boolean standard;
	private Integer distance;
	private String operationPostCode;
	private String operationCompanyUuid;
	private String operationPersonUuid;
	/**
	 * Times are Long here but primitive long in PunshTheClockContentBeginRecord. A missing time is
	 * therefore null at this level and 0 inside a record.
	 */
	private Long updateTime;
	private String companyUuid;
	private Integer sort;
	private Integer createdUid;
	private String uuid;
	private String operationStaffUuid;
	private Integer status;
	private String visitTheme;
	/**
	 * beginRecord and endRecord share the type PunshTheClockContentBeginRecord, so both are read
	 * through the same fields. Either may be null if it was never set.
	 */
	private PunshTheClockContentBeginRecord beginRecord;
	private PunshTheClockContentBeginRecord endRecord;
	private Long createTime;
	private String customerUuid;
	private String operationCompanyName;
	private String placeUuid;
	private Integer duration;
	/**
	 * Static, so it is called on the class rather than on an instance.
	 */
	public static Long getSerialVersionUID(){
		return serialVersionUID;
	}
	public Boolean getStandard(){
		return standard;
	}
	public void setStandard(Boolean standard){
		this.standard = standard;
	}
	public Integer getDistance(){
		return distance;
	}
	public void setDistance(Integer distance){
		this.distance = distance;
	}
	public String getOperationPostCode(){
		return operationPostCode;
	}
	public void setOperationPostCode(String operationPostCode){
		this.operationPostCode = operationPostCode;
	}
	public String getOperationCompanyUuid(){
		return operationCompanyUuid;
	}
	public void setOperationCompanyUuid(String operationCompanyUuid){
		this.operationCompanyUuid = operationCompanyUuid;
	}
	public String getOperationPersonUuid(){
		return operationPersonUuid;
	}
	public void setOperationPersonUuid(String operationPersonUuid){
		this.operationPersonUuid = operationPersonUuid;
	}
	public Long getUpdateTime(){
		return updateTime;
	}
	public void setUpdateTime(Long updateTime){
		this.updateTime = updateTime;
	}
	public String getCompanyUuid(){
		return companyUuid;
	}
	public void setCompanyUuid(String companyUuid){
		this.companyUuid = companyUuid;
	}
	public Integer getSort(){
		return sort;
	}
	public void setSort(Integer sort){
		this.sort = sort;
	}
	public Integer getCreatedUid(){
		return createdUid;
	}
	public void setCreatedUid(Integer createdUid){
		this.createdUid = createdUid;
	}
	public String getUuid(){
		return uuid;
	}
	public void setUuid(String uuid){
		this.uuid = uuid;
	}
	public String getOperationStaffUuid(){
		return operationStaffUuid;
	}
	public void setOperationStaffUuid(String operationStaffUuid){
		this.operationStaffUuid = operationStaffUuid;
	}
	public Integer getDuration(){
		return duration;
	}
	public void setDuration(Integer duration){
		this.duration = duration;
	}
	public String getPlaceUuid(){
		return placeUuid;
	}
	public void setPlaceUuid(String placeUuid){
		this.placeUuid = placeUuid;
	}
	public String getOperationCompanyName(){
		return operationCompanyName;
	}
	public void setOperationCompanyName(String operationCompanyName){
		this.operationCompanyName = operationCompanyName;
	}
	public String getCustomerUuid(){
		return customerUuid;
	}
	public void setCustomerUuid(String customerUuid){
		this.customerUuid = customerUuid;
	}
	public Long getCreateTime(){
		return createTime;
	}
	public void setCreateTime(Long createTime){
		this.createTime = createTime;
	}
	public PunshTheClockContentBeginRecord getEndRecord(){
		return endRecord;
	}
	public void setEndRecord(PunshTheClockContentBeginRecord endRecord){
		// Keeps the passed reference, so later changes to that record object show through
		// getEndRecord.
		this.endRecord = endRecord;
	}
	public PunshTheClockContentBeginRecord getBeginRecord(){
		return beginRecord;
	}
	public void setBeginRecord(PunshTheClockContentBeginRecord beginRecord){
		this.beginRecord = beginRecord;
	}
	public String getVisitTheme(){
		return visitTheme;
	}
	public void setVisitTheme(String visitTheme){
		this.visitTheme = visitTheme;
	}
	public Integer getStatus(){
		return status;
	}
	public void setStatus(Integer status){
		this.status = status;
	}
	
}
