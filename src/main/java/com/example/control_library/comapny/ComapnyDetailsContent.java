package com.example.control_library.comapny;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A CRM customer: its own name and ids, grade (level, star), whether its company is certified
 * (authStatus 1), the registered company behind it, its addresses, its contact people and photos.
 * Lists are empty, never null, unless the reply sets them to null.
 */
public class ComapnyDetailsContent implements Serializable {
    private static final long serialVersionUID = 1L;

    @Expose private String customUuid;
    @Expose private String name;
    @Expose private String initials;
    @Expose private String companyUUID;
    @Expose private String companyName;
    @Expose private Integer level;
    @Expose private int star;
    @Expose private int authStatus;
    @Expose private CompanyBean company;
    @Expose private List<AddressDetails> addresses = new ArrayList<>();
    @Expose private List<ConstantsBean> constants = new ArrayList<>();
    @Expose private List<String> photos = new ArrayList<>();

    /** Letter of the A-Z section the customer is listed under (set by the list, not the server). */
    public String sortLetters;
    /** Whether the list shows the section letter above this customer (set by the list). */
    public boolean showTitle;

    public String getCustomUuid() {
        return customUuid;
    }

    public void setCustomUuid(String customUuid) {
        this.customUuid = customUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getCompanyUUID() {
        return companyUUID;
    }

    public void setCompanyUUID(String companyUUID) {
        this.companyUUID = companyUUID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /** 0 means no grade; may be null when the reply leaves it out. */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public List<AddressDetails> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressDetails> addresses) {
        this.addresses = addresses;
    }

    public List<ConstantsBean> getConstants() {
        return constants;
    }

    public void setConstants(List<ConstantsBean> constants) {
        this.constants = constants;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    /**
     * The registered company behind the customer (business register data).
     */
    public static class CompanyBean implements Serializable {
        private static final long serialVersionUID = 1L;

        @Expose private String companyUUID;
        @Expose private String name;
        @Expose private String operName;
        @Expose private String econKind;
        @Expose private String address;
        @Expose private String startDate;
        @Expose private String status;

        public String getCompanyUUID() {
            return companyUUID;
        }

        public void setCompanyUUID(String companyUUID) {
            this.companyUUID = companyUUID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /** The legal representative. */
        public String getOperName() {
            return operName;
        }

        public void setOperName(String operName) {
            this.operName = operName;
        }

        /** Kind of enterprise. */
        public String getEconKind() {
            return econKind;
        }

        public void setEconKind(String econKind) {
            this.econKind = econKind;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        /** Register status, e.g. 存续, 在营, 吊销. */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
