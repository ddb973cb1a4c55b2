/*
 * Pairs one AboutFaceItemList with a Boolean ft flag; the no-argument constructor leaves both
 * null, and the two-argument one takes the item first, then the flag.
 */
package com.solnevan.entity;

import java.io.Serializable;

public class AboutFaceItemLists implements Serializable {

    AboutFaceItemList aboutFaceItemList;
    Boolean ft;

    public AboutFaceItemLists(){}
    public AboutFaceItemLists(AboutFaceItemList aboutFaceItemList, Boolean ft) {
        this.aboutFaceItemList = aboutFaceItemList;
        this.ft = ft;
    }

    public AboutFaceItemList getAboutFaceItemList() {
        return aboutFaceItemList;
    }

    public void setAboutFaceItemList(AboutFaceItemList aboutFaceItemList) {
        this.aboutFaceItemList = aboutFaceItemList;
    }

    /**
     * Returns the boxed flag, which may be null.
     */
    public Boolean getFt() {
        return ft;
    }

    public void setFt(Boolean ft) {
        this.ft = ft;
    }
}
