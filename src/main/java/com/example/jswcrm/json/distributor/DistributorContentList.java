/*
 * Describes one distributor tied to a customer, with its source id and name and the products
 * listed under it. The exposed fields take part in Gson exchange when Gson requires @Expose, while
 * select is left out and serves as local state. getSelect turns an unset select into false so
 * callers can branch on it without a null check.
 */
package com.example.jswcrm.json.distributor;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class DistributorContentList implements Serializable {

    /**
     * Fixed version id keeps Java serialization of this class compatible across builds with the
     * same field layout.
     */
    private static final long serialVersionUID = 9059065698645597395L;
    @Expose
    private String customUuid; // 客户编号
    @Expose
    private String sourceUUID;
    @Expose
    private String sourceName; // 分销商名称
    /**
     * Each entry is one DistributorContentProducts record; null when the source leaves it out.
     */
    @Expose
    private ArrayList<DistributorContentProducts> distributorProducts;
    private Boolean select;

    /**
     * Returns false for null, so a freshly parsed entry counts as not selected.
     */
    public Boolean getSelect() {
        return select==null?false:select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public ArrayList<DistributorContentProducts> getDistributorProducts() {
        return distributorProducts;
    }

    public void setDistributorProducts(ArrayList<DistributorContentProducts> distributorProducts) {
        this.distributorProducts = distributorProducts;
    }

    public String getCustomUuid() {
        return customUuid;
    }

    public void setCustomUuid(String customUuid) {
        this.customUuid = customUuid;
    }

    public String getSourceUUID() {
        return sourceUUID;
    }

    public void setSourceUUID(String sourceUUID) {
        this.sourceUUID = sourceUUID;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
