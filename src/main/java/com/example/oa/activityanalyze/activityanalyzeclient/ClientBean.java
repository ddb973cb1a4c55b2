/*
 * Gson target for the client-analysis response: twelve integer counters that FragmentAnalyseClient
 * copies one-to-one into its twelve views. Fields map to JSON keys by name except newX, whose key
 * is "new". Any key missing from the response leaves its counter at 0.
 */
package com.example.oa.activityanalyze.activityanalyzeclient;

import com.google.gson.annotations.SerializedName;

public class ClientBean {

    private int total;
    /**
     * "new" is a reserved word in Java, so the field carries another name and this annotation
     * binds it to the JSON key.
     */
    @SerializedName("new")
    private int newX;
    /**
     * The fragment shows the star counts in descending order, star5 first and star1 last.
     */
    private int star1;
    private int star2;
    private int star3;
    private int star4;
    private int star5;
    /**
     * Displayed in the fragment's tvZero slot, after the five star counts.
     */
    private int unAuth;
    /**
     * address and noAddress fill the fragment's contact views, while constant and noConstant fill
     * its location views. The names don't match the view names, so putDatas must be kept in step
     * with these fields.
     */
    private int address;
    private int noAddress;
    private int constant;
    private int noConstant;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getNewX() {
        return newX;
    }

    public void setNewX(int newX) {
        this.newX = newX;
    }

    public int getStar1() {
        return star1;
    }

    public void setStar1(int star1) {
        this.star1 = star1;
    }

    public int getStar2() {
        return star2;
    }

    public void setStar2(int star2) {
        this.star2 = star2;
    }

    public int getStar3() {
        return star3;
    }

    public void setStar3(int star3) {
        this.star3 = star3;
    }

    public int getStar4() {
        return star4;
    }

    public void setStar4(int star4) {
        this.star4 = star4;
    }

    public int getStar5() {
        return star5;
    }

    public void setStar5(int star5) {
        this.star5 = star5;
    }

    public int getUnAuth() {
        return unAuth;
    }

    public void setUnAuth(int unAuth) {
        this.unAuth = unAuth;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public int getNoAddress() {
        return noAddress;
    }

    public void setNoAddress(int noAddress) {
        this.noAddress = noAddress;
    }

    public int getConstant() {
        return constant;
    }

    public void setConstant(int constant) {
        this.constant = constant;
    }

    public int getNoConstant() {
        return noConstant;
    }

    public void setNoConstant(int noConstant) {
        this.noConstant = noConstant;
    }
}
