package com.example.lovec.vintners.json.offer;

import java.io.Serializable;

/**
 * A wine of the market's catalogue: name, picture, bottles per box (number), the class it belongs to, the lowest quote and the price range the market accepts for quotes (-1 = no limit).
 */
public class SdProduct implements Serializable {
    private Integer id;
    private String productName;
    private String fullName;
    private String headImage;
    private Integer number;
    private Integer status;
    private Integer inqCount;
    private Double minQuPrice;
    private Double minprice;
    private Double maxprice;
    private String manufacturer;
    private SdClassProduct type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getInqCount() {
        return inqCount;
    }

    public void setInqCount(Integer inqCount) {
        this.inqCount = inqCount;
    }

    public Double getMinQuPrice() {
        return minQuPrice;
    }

    public void setMinQuPrice(Double minQuPrice) {
        this.minQuPrice = minQuPrice;
    }

    public Double getMinprice() {
        return minprice;
    }

    public void setMinprice(Double minprice) {
        this.minprice = minprice;
    }

    public Double getMaxprice() {
        return maxprice;
    }

    public void setMaxprice(Double maxprice) {
        this.maxprice = maxprice;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public SdClassProduct getType() {
        return type;
    }

    public void setType(SdClassProduct type) {
        this.type = type;
    }
}
