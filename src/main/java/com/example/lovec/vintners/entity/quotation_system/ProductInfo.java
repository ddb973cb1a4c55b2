package com.example.lovec.vintners.entity.quotation_system;

import java.io.Serializable;

/**
 * The followed product: its id in the catalogue, name, picture and when it was followed.
 */
public class ProductInfo implements Serializable {
    private Integer id;
    private String productName;
    private String headImage;
    private String createTime;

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

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
