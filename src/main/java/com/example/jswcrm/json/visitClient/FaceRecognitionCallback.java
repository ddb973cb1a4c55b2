/*
 * Carries the callback values of a face-recognition request as a flat serializable bean, storing
 * whatever each setter receives with no checks.
 */
package com.example.jswcrm.json.visitClient;

import java.io.Serializable;

public class FaceRecognitionCallback implements Serializable{
	/**
	 * Kept fixed so serialized copies stay readable after recompiling; changing it makes
	 * previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 5835858806896687398L;
	/**
	 * size, uid and faceRecognition are primitives. An absent value therefore reads as 0 or false,
	 * which cannot be told apart from a real zero or false.
	 */
	private int size;
	private String companyUUID;
	private boolean faceRecognition;
	private String mimeType;
	private String staffUUID;
	private String object;
	private int uid;
	public int getUid(){
		return uid;
	}
	public void setUid(int uid){
		this.uid = uid;
	}
	public int getSize(){
		return size;
	}
	public void setSize(int size){
		this.size = size;
	}
	public String getCompanyUUID(){
		return companyUUID;
	}
	public void setCompanyUUID(String companyUUID){
		this.companyUUID = companyUUID;
	}
	public boolean getFaceRecognition(){
		return faceRecognition;
	}
	public void setFaceRecognition(boolean faceRecognition){
		this.faceRecognition = faceRecognition;
	}
	public String getMimeType(){
		return mimeType;
	}
	public void setMimeType(String mimeType){
		this.mimeType = mimeType;
	}
	public String getStaffUUID(){
		return staffUUID;
	}
	public void setStaffUUID(String staffUUID){
		this.staffUUID = staffUUID;
	}
	public String getObject(){
		return object;
	}
	public void setObject(String object){
		this.object = object;
	}
	
}
