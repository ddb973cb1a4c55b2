package com.example.control_library.comapny;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One address of a CRM customer: its kind (type, typeId), region (area), street address, post
 * code, the located place (gps, gpsAddress), notes, and the contact person there (constant).
 * One address of a customer is its main one (primary) and one its default one.
 */
public class AddressDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    @Expose private int id;
    @Expose private String uuid;
    @Expose private String type;
    @Expose private int typeId;
    @Expose private String area;
    @Expose private String address;
    @Expose private String zipCode;
    @Expose private String gpsAddress;
    @Expose private String notes;
    @Expose private String contentName;
    @Expose private GpsBean gps;
    @Expose private ConstantBean constant;
    @Expose private boolean primary;
    @SerializedName("default")
    @Expose private boolean isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /** Name of the contact at this address. */
    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    /** Null when the address was never located. */
    public GpsBean getGps() {
        return gps;
    }

    public void setGps(GpsBean gps) {
        this.gps = gps;
    }

    public ConstantBean getConstant() {
        return constant;
    }

    public void setConstant(ConstantBean constant) {
        this.constant = constant;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * A located point.
     */
    public static class GpsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        @Expose private double latitude;
        @Expose private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * The contact person of the address and the ways to reach them.
     */
    public static class ConstantBean implements Serializable {
        private static final long serialVersionUID = 1L;

        @Expose private String realName;
        @Expose private List<InformationBean> information = new ArrayList<>();

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public List<InformationBean> getInformation() {
            return information;
        }

        public void setInformation(List<InformationBean> information) {
            this.information = information;
        }

        /**
         * One way to reach the contact: its kind (e.g. phone, 电话) and value.
         */
        public static class InformationBean implements Serializable {
            private static final long serialVersionUID = 1L;

            @Expose private String type;
            @Expose private String value;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
