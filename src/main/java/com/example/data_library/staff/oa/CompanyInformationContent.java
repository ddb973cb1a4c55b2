package com.example.data_library.staff.oa;

import java.io.Serializable;
import java.util.List;

/**
 * Public profile of a company: name, description, phone and its addresses.
 */
public class CompanyInformationContent implements Serializable {
    private Integer uid;
    private String company;
    private String seo_description;
    private String phone;
    private List<AddressItemsBean> address_items;

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSeo_description() {
        return seo_description;
    }

    public void setSeo_description(String seo_description) {
        this.seo_description = seo_description;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<AddressItemsBean> getAddress_items() {
        return address_items;
    }

    public void setAddress_items(List<AddressItemsBean> address_items) {
        this.address_items = address_items;
    }

    /**
     * One address of the company.
     */
    public static class AddressItemsBean implements Serializable {
        private AddressInfoBean address_info;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }
    }

    /**
     * Where an address is: its region names, the street address and, when the company has placed
     * it on the map, its coordinates (null otherwise).
     */
    public static class AddressInfoBean implements Serializable {
        private String provinceName;
        private String cityName;
        private String areaName;
        private String address;
        private Double latitude;
        private Double longitude;

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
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
    }
}
