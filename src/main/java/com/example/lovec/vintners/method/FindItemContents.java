package com.example.lovec.vintners.method;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the discover menu (GET /public/appnav?id=1) as the server sends it. type names the
 * sub-service (forum, market, job, agent, jfshop, ptsales), is_show 1 means open, otherwise
 * close_msg says why; bootimage holds the guide images shown on the first visit.
 */
public class FindItemContents implements Serializable {
    public Integer id;
    public String title;
    public String icon;
    public String describe;
    public String detailed;
    public Integer sort;
    public String whereabouts;
    public Integer catid;
    public Integer status;
    public String close_msg;
    public String category_name;
    public Integer is_show;
    public String type;
    public List<String> bootimage;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDetailed() {
        return detailed;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getWhereabouts() {
        return whereabouts;
    }

    public void setWhereabouts(String whereabouts) {
        this.whereabouts = whereabouts;
    }

    public Integer getCatid() {
        return catid;
    }

    public void setCatid(Integer catid) {
        this.catid = catid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getClose_msg() {
        return close_msg;
    }

    public void setClose_msg(String close_msg) {
        this.close_msg = close_msg;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public Integer getIs_show() {
        return is_show;
    }

    public void setIs_show(Integer is_show) {
        this.is_show = is_show;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getBootimage() {
        return bootimage;
    }

    public void setBootimage(List<String> bootimage) {
        this.bootimage = bootimage;
    }
}
