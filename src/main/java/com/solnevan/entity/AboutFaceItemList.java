/*
 * Serializable data holder for one record: scalar fields for text, counts, status codes and two
 * Long times, plus a nested list of AboutFaceResultList. Every field is public and also has a
 * getter and setter, so direct field access and accessor calls read and write the same storage.
 * All fields are boxed or reference types, so each stays null until set.
 */
package com.solnevan.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the serialized version is computed from the class shape;
 * adding, removing or retyping a field changes it, and bytes written before the change no longer
 * read back.
 */
public class AboutFaceItemList implements Serializable {

    /**
     * 面试
     */
    public String title;
    public Integer int_id;
    public String contacts;
    /**
     * start_time and end_time are Long, so they stay null when unset; calling longValue on them or
     * unboxing into long then throws NullPointerException.
     */
    public Long start_time;
    public Long end_time;
    public String contacts_phone;
    public Integer interview_number;
    public Integer bespeak_number;
    public String address;
    /**
     * The status fields below are Integer, not int: comparing two of them with == tests identity
     * rather than value, and unboxing a null one throws NullPointerException.
     */
    public Integer orderstatus;
    public Integer overduestatus;
    public String description;
    public Integer bespeakstaus;
    public Integer rebespeakstaus;
    public Integer signstatus;
    public Integer bespeakoverduestaus;
    public Integer id;

    /**
     * Null until set; the setter stores the caller's list reference itself, so later changes the
     * caller makes to that list show through this object.
     */
    public ArrayList<AboutFaceResultList>aboutFaceResultList;

    public Integer getBespeakoverduestaus() {
        return bespeakoverduestaus;
    }

    public void setBespeakoverduestaus(Integer bespeakoverduestaus) {
        this.bespeakoverduestaus = bespeakoverduestaus;
    }

    public Integer getBespeakstaus() {
        return bespeakstaus;
    }

    public void setBespeakstaus(Integer bespeakstaus) {
        this.bespeakstaus = bespeakstaus;
    }

    public Integer getRebespeakstaus() {
        return rebespeakstaus;
    }

    public void setRebespeakstaus(Integer rebespeakstaus) {
        this.rebespeakstaus = rebespeakstaus;
    }

    public Integer getSignstatus() {
        return signstatus;
    }

    public void setSignstatus(Integer signstatus) {
        this.signstatus = signstatus;
    }

    public ArrayList<AboutFaceResultList> getAboutFaceResultList() {
        return aboutFaceResultList;
    }

    public void setAboutFaceResultList(ArrayList<AboutFaceResultList> aboutFaceResultList) {
        this.aboutFaceResultList = aboutFaceResultList;
    }

    public Integer getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(Integer orderstatus) {
        this.orderstatus = orderstatus;
    }

    public Integer getOverduestatus() {
        return overduestatus;
    }

    public void setOverduestatus(Integer overduestatus) {
        this.overduestatus = overduestatus;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getInt_id() {
        return int_id;
    }

    public void setInt_id(Integer int_id) {
        this.int_id = int_id;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getStart_time() {
        return start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getInterview_number() {
        return interview_number;
    }

    public void setInterview_number(Integer interview_number) {
        this.interview_number = interview_number;
    }

    public Integer getBespeak_number() {
        return bespeak_number;
    }

    public void setBespeak_number(Integer bespeak_number) {
        this.bespeak_number = bespeak_number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
