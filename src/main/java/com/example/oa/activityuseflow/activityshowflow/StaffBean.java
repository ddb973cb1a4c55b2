package com.example.oa.activityuseflow.activityshowflow;

/**
 * Plain data holder for one staff record: staff and company uuids, post code, name, a loosely
 * typed subName and an integer uid. Getters and setters store and return values as given, with no
 * validation.
 */
public class StaffBean {
    private String staffUuid;
    private String companyUuid;
    private String postCode;
    private String name;
    /**
     * Typed Object, so any value is accepted; readers must cast it themselves.
     */
    private Object subName;
    private int uid;

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getSubName() {
        return subName;
    }

    public void setSubName(Object subName) {
        this.subName = subName;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
