package com.example.lovec.vintners.entity.offer;

import java.io.Serializable;
import java.util.List;

/**
 * Report of a wine the market's catalogue lacks (POST /api/sd/report/product): names, bottles per box, maker, a note and the uploaded photos.
 */
public class ReportProductForm implements Serializable {
    private String name;
    private String fullName;
    private String number;
    private String manufacturer;
    private String explanation;
    private List<String> images;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
