/*
 * Holds one company string, read and written through a getter and setter.
 */
package com.solnevan.entity;

public class Result {
    String company;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
