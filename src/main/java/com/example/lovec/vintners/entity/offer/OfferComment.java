package com.example.lovec.vintners.entity.offer;

import java.io.Serializable;

/**
 * One tag offered when rating a seller (e.g. "价格实惠"); ft is true while the tag is picked.
 */
public class OfferComment implements Serializable {
    private String text;
    private boolean ft;

    public OfferComment() {
    }

    public OfferComment(String text, boolean ft) {
        this.text = text;
        this.ft = ft;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getFt() {
        return ft;
    }

    public void setFt(boolean ft) {
        this.ft = ft;
    }
}
