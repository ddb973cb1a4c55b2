package com.example.jswcrm.json.card;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * What the card recognition read from the photographed card.
 */
public class CardInformation implements Serializable {
    private static final long serialVersionUID = 3582944458758171L;
    @Expose
    private String name;
    @Expose
    private String sex;
    @Expose
    private String nationality;
    @Expose
    private String birth;
    @Expose
    private String address;
    @Expose
    private String num;
    @Expose
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
