package com.example.lovec.vintners.json.issueinquiry;

import java.io.Serializable;

/**
 * Form of a price inquiry as the older inquiry screen (ActivityMyInquiry) builds it: the product,
 * the preference, a note, the delivery address and the number of boxes asked for.
 */
public class IssueInquiry implements Serializable {
    private String pid;
    private String preference;
    private String note;
    private String addressId;
    private String tips;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPreference() {
        return preference;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
