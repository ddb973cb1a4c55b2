package com.example.lovec.vintners.entity.quotation_system;

import java.io.Serializable;

/**
 * A shop I follow in the market (GET /api/sd/follow/shop): id is the follow record, followCount how
 * many users follow the shop.
 */
public class FollowShop implements Serializable {
    public Integer id;
    public Integer followCount;
    public ShopInfo shopInfo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getFollowCount() {
        return followCount;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }
}
