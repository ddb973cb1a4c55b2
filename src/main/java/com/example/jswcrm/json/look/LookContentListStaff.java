/*
 * Carries one staff member's record from a contact list: uuids and numeric ids, department and
 * post codes, sort order, status, and a checked flag used for selection. Every field is marked
 * with Gson's @Expose and has only plain accessors. The JSON reader fills the object, and callers
 * then read or change it. No method derives or validates a value.
 */
package com.example.jswcrm.json.look;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class's members; adding
 * or removing a member changes that value, and copies serialized before the change then fail to
 * load.
 */
public class LookContentListStaff implements Serializable {
    /**
     * Boxed Boolean, so a missing key stays null; unboxing it in a condition such as if
     * (staff.getChecked()) then throws NullPointerException.
     */
    @Expose
   private Boolean checked;
    @Expose
   private String company_uuid;
    /**
     * Fields typed as Object accept whatever JSON type arrives, so callers must check the runtime
     * type before casting.
     */
    @Expose
   private Object contact_id;
    @Expose
   private Object create_time;
    @Expose
   private Integer department_id;
    @Expose
   private Integer id;
    @Expose
   private Object id_card;
    @Expose
   private Object initials;
    @Expose
   private Object is_main;
    @Expose
    private String name;
    @Expose
   private String person_uuid;
    @Expose
   private Object phone;
    @Expose
   private Object position_id;
    @Expose
   private String post_code;
    @Expose
   private Integer post_code_id;
    @Expose
    private Integer post_id;
    @Expose
   private Object report_staff_post_code;
    @Expose
   private Integer sort;
    @Expose
   private String staff_uuid;
    @Expose
   private Integer status;
    /**
     * targetId is camel case, unlike its snake-case neighbours, and must still match its key
     * exactly to be filled.
     */
    @Expose
    private String targetId;
    @Expose
   private Integer uid;
    @Expose
   private Object update_time;

   /**
    * getChecked and isChecked both return the same field; both give null while it is unset.
    */
   public Boolean getChecked() {
      return checked;
   }

   public String getCompany_uuid() {
      return company_uuid;
   }

   public void setCompany_uuid(String company_uuid) {
      this.company_uuid = company_uuid;
   }

   public Object getCreate_time() {
      return create_time;
   }

   public void setCreate_time(Object create_time) {
      this.create_time = create_time;
   }

   public Integer getDepartment_id() {
      return department_id;
   }

   public void setDepartment_id(Integer department_id) {
      this.department_id = department_id;
   }

   public Object getInitials() {
      return initials;
   }

   public void setInitials(Object initials) {
      this.initials = initials;
   }

   public String getPerson_uuid() {
      return person_uuid;
   }

   public void setPerson_uuid(String person_uuid) {
      this.person_uuid = person_uuid;
   }

   public Object getId_card() {
      return id_card;
   }

   public void setId_card(Object id_card) {
      this.id_card = id_card;
   }

   public Integer getSort() {
      return sort;
   }

   public void setSort(Integer sort) {
      this.sort = sort;
   }

   public Object getContact_id() {
      return contact_id;
   }

   public void setContact_id(Object contact_id) {
      this.contact_id = contact_id;
   }

   public Integer getUid() {
      return uid;
   }

   public void setUid(Integer uid) {
      this.uid = uid;
   }

   public Object getUpdate_time() {
      return update_time;
   }

   public void setUpdate_time(Object update_time) {
      this.update_time = update_time;
   }

   public Integer getPost_id() {
      return post_id;
   }

   public void setPost_id(Integer post_id) {
      this.post_id = post_id;
   }

   public Object getPhone() {
      return phone;
   }

   public void setPhone(Object phone) {
      this.phone = phone;
   }

   public String getStaff_uuid() {
      return staff_uuid;
   }

   public void setStaff_uuid(String staff_uuid) {
      this.staff_uuid = staff_uuid;
   }

   public String getPost_code() {
      return post_code;
   }

   public void setPost_code(String post_code) {
      this.post_code = post_code;
   }

   public Object getIs_main() {
      return is_main;
   }

   public void setIs_main(Object is_main) {
      this.is_main = is_main;
   }

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public Integer getId() {
      return id;
   }

   public void setId(Integer id) {
      this.id = id;
   }

   public Integer getPost_code_id() {
      return post_code_id;
   }

   public void setPost_code_id(Integer post_code_id) {
      this.post_code_id = post_code_id;
   }

   public Object getPosition_id() {
      return position_id;
   }

   public void setPosition_id(Object position_id) {
      this.position_id = position_id;
   }

   public Object getReport_staff_post_code() {
      return report_staff_post_code;
   }

   public void setReport_staff_post_code(Object report_staff_post_code) {
      this.report_staff_post_code = report_staff_post_code;
   }

   public Integer getStatus() {
      return status;
   }

   public void setStatus(Integer status) {
      this.status = status;
   }

   public Boolean isChecked() {
      return checked;
   }

   public void setChecked(Boolean checked) {
      this.checked = checked;
   }

   /**
    * Gson uses a no-arg constructor when one exists, so any field absent from the JSON keeps its
    * Java default of null.
    */
   public LookContentListStaff() {
   }

   public String getTargetId() {
      return targetId;
   }

   public void setTargetId(String targetId) {
      this.targetId = targetId;
   }
}
