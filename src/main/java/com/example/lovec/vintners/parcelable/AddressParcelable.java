package com.example.lovec.vintners.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address handed to the new/edit address screen.
 */
public class AddressParcelable implements Parcelable {
    private Integer id;
    private String contact;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    private String latitude;
    private String longitude;

    public AddressParcelable() {
    }

    protected AddressParcelable(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        contact = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(contact);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressParcelable> CREATOR = new Creator<AddressParcelable>() {
        @Override
        public AddressParcelable createFromParcel(Parcel in) {
            return new AddressParcelable(in);
        }

        @Override
        public AddressParcelable[] newArray(int size) {
            return new AddressParcelable[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
