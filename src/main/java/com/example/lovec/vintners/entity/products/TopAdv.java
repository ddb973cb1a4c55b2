/*
 * Holds one product listing as plain strings: names, image and link addresses, a price range,
 * several ids, a count, a type and a timestamp, each with a getter and setter that do no
 * conversion or checks.
 */
package com.example.lovec.vintners.entity.products;

import java.io.Serializable;

public class TopAdv implements Serializable {

    /**
     * favid and fid are separate fields with separate accessors; nothing here keeps them equal or
     * picks one over the other.
     */
    private String favid;    //收藏ID
    private String imgurl;   //酒图片
    private String product_isagent;
    private String product_pname;
    private String product_pic1;

    /**
     * Both prices are strings; nothing parses them or checks that price_min is not above
     * price_max, so callers must do both before any arithmetic.
     */
    private String price_min;                    //最低价格
    private String price_max;                  //最高价格

    /**
     * url and imgurl are stored unvalidated, so an empty or malformed value reaches whatever code
     * opens or loads it.
     */
    private String url;                         //跳转URL
    private String product_factory_name;
    private String tid;
    private String fid;                        //收藏id
    /**
     * A count held as a String; turning it into a number is left to the caller, which must handle
     * null or non-numeric text.
     */
    private String favcount;                  //收藏次数
    private String type;
    /**
     * Kept as raw text; no time format is assumed or enforced here.
     */
    private String dateline;                   //发布时间

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFavcount() {
        return favcount;
    }

    public void setFavcount(String favcount) {
        this.favcount = favcount;
    }

    public String getPrice_min() {
        return price_min;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public String getProduct_pname() {
        return product_pname;
    }

    public void setProduct_pname(String product_pname) {
        this.product_pname = product_pname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getPrice_max() {
        return price_max;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }

    public String getProduct_factory_name() {
        return product_factory_name;
    }

    public void setProduct_factory_name(String product_factory_name) {
        this.product_factory_name = product_factory_name;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getFavid() {
        return favid;
    }

    public void setFavid(String favid) {
        this.favid = favid;
    }

    public String getProduct_isagent() {
        return product_isagent;
    }

    public void setProduct_isagent(String product_isagent) {
        this.product_isagent = product_isagent;
    }

    public String getProduct_pic1() {
        return product_pic1;
    }

    public void setProduct_pic1(String product_pic1) {
        this.product_pic1 = product_pic1;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
