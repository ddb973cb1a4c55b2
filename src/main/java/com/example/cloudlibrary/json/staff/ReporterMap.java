/*
 * Pairs a staff name with its staff_uuid; both fields are public, so code can read or set them
 * directly as well as through the accessors.
 */
package com.example.cloudlibrary.json.staff;

import java.io.Serializable;

public class ReporterMap implements Serializable{

	public String name;
    public String staff_uuid;
    
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getStaff_uuid() {
		return staff_uuid;
	}
	public void setStaff_uuid(String staff_uuid) {
		this.staff_uuid = staff_uuid;
	}
	

}
