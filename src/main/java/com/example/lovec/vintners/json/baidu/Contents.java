package com.example.lovec.vintners.json.baidu;

import java.io.Serializable;

/**
 * One row of the quote table as shown in the old price square list.
 */
public class Contents implements Serializable {
    private Integer uid;
    private Integer pid;
    private String title;
    private String tips;
    private String pic_url;
    private String shop_name;
    private Double price;
    private Integer call_times;
    private Integer distance;

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getCall_times() {
        return call_times;
    }

    public void setCall_times(Integer call_times) {
        this.call_times = call_times;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }
}
