package com.example.lovec.vintners.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address passed to the address edit screen.
 */
public class AddressContentParcelable implements Parcelable {
    private Integer id;
    private Integer uid;
    private String contact;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    private Double latitude;
    private Double longitude;
    private Integer status;
    private Boolean isDefault;

    public AddressContentParcelable() {
    }

    protected AddressContentParcelable(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        uid = (Integer) in.readValue(Integer.class.getClassLoader());
        contact = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        isDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(uid);
        dest.writeString(contact);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(status);
        dest.writeValue(isDefault);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressContentParcelable> CREATOR = new Creator<AddressContentParcelable>() {
        @Override
        public AddressContentParcelable createFromParcel(Parcel in) {
            return new AddressContentParcelable(in);
        }

        @Override
        public AddressContentParcelable[] newArray(int size) {
            return new AddressContentParcelable[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }
}
