/*
 * Holds the details of one clock record as a serializable bean: operator identifiers, a staff
 * photo string, a face-recognition key, a GPS object, a type string, and create and update times.
 * Accessors store and return values directly, with no validation.
 */
package com.example.jswcrm.json.visitClient;

import java.io.Serializable;

public class PunshTheClockContentBeginRecord implements Serializable{
	/**
	 * Kept fixed so serialized forms stay compatible; changing it breaks loading of previously
	 * serialized records.
	 */
	private static final long serialVersionUID = -1575961158642614834L;
	private String operationPostCode;
	private String operationCompanyUuid;
	private String staffPhoto;
	private String operationPersonUuid;
	/**
	 * updateTime, sort, createdUid and createTime are primitives. They start at 0 and can never be
	 * null, so a missing value cannot be told apart from a real 0.
	 */
	private long updateTime;
	private int sort;
	/**
	 * A plain string stored as given; this bean neither checks nor interprets it.
	 */
	private String faceRecognitionKey;
	/**
	 * Held by reference. For Java serialization of a record to succeed, a non-null gps object must
	 * itself be serializable.
	 */
	private PunshTheClockContentBeginRecordGps gps;
	private int createdUid;
	private String type;
	private String uuid;
	private String operationStaffUuid;
	private String operationCompanyName;
	private long createTime;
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
	public String getStaffPhoto(){
		return staffPhoto;
	}
	public void setStaffPhoto(String staffPhoto){
		this.staffPhoto = staffPhoto;
	}
	public String getOperationPersonUuid(){
		return operationPersonUuid;
	}
	public void setOperationPersonUuid(String operationPersonUuid){
		this.operationPersonUuid = operationPersonUuid;
	}
	public long getUpdateTime(){
		return updateTime;
	}
	public void setUpdateTime(long updateTime){
		this.updateTime = updateTime;
	}
	public int getSort(){
		return sort;
	}
	public void setSort(int sort){
		this.sort = sort;
	}
	public String getFaceRecognitionKey(){
		return faceRecognitionKey;
	}
	public void setFaceRecognitionKey(String faceRecognitionKey){
		this.faceRecognitionKey = faceRecognitionKey;
	}
	public PunshTheClockContentBeginRecordGps getGps(){
		return gps;
	}
	public void setGps(PunshTheClockContentBeginRecordGps gps){
		this.gps = gps;
	}
	public int getCreatedUid(){
		return createdUid;
	}
	public void setCreatedUid(int createdUid){
		this.createdUid = createdUid;
	}
	public String getType(){
		return type;
	}
	public void setType(String type){
		this.type = type;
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
	public String getOperationCompanyName(){
		return operationCompanyName;
	}
	public void setOperationCompanyName(String operationCompanyName){
		this.operationCompanyName = operationCompanyName;
	}
	public long getCreateTime(){
		return createTime;
	}
	public void setCreateTime(long createTime){
		this.createTime = createTime;
	}
	
}
