package com.example.lovec.vintners.entity.products;

import android.text.TextUtils;

/**
 * A wine brand of a product type: its id, logo and the first letter the brand list is grouped by.
 * The name and its accessors come from Spirit.
 */
public class ProductBrand extends Spirit {
    private String id;
    private String picurl;
    private String firstletter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getFirstletter() {
        return firstletter;
    }

    public void setFirstletter(String firstletter) {
        this.firstletter = firstletter;
    }

    /**
     * Brands order by their upper-cased first letter (the sections of the brand list); brands
     * without one go first. Against a plain Spirit the name order of Spirit applies.
     */
    @Override
    public int compareTo(Spirit another) {
        if (!(another instanceof ProductBrand)) {
            return super.compareTo(another);
        }
        String left = firstletter;
        String right = ((ProductBrand) another).getFirstletter();
        if (TextUtils.isEmpty(left)) {
            return TextUtils.isEmpty(right) ? 0 : -1;
        } else if (TextUtils.isEmpty(right)) {
            return 1;
        }
        return left.toUpperCase().compareTo(right.toUpperCase());
    }
}
