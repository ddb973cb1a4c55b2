package com.example.jswcrm.json.product;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One price tier of a product.
 */
public class PriceSourceContent implements Serializable {
    private static final long serialVersionUID = 1616514795015341898L;
    @Expose
    private String shopName;
    @Expose
    private String logo;
    @Expose
    private String marketPrice;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }
}
