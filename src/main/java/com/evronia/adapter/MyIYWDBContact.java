/*
 * Serializable pair of an IM contact and its display sort letters, plus a flag; the adapter draws
 * a wrapper flagged true as a fixed entry and uses the sort letters' first char to place letter
 * headers.
 */
package com.evronia.adapter;

import com.alibaba.mobileim.contact.IYWDBContact;

import java.io.Serializable;

public class MyIYWDBContact implements Serializable {
    public MyIYWDBContact() {

    }

    public MyIYWDBContact(IYWDBContact iywdbContact, String sortLetters,Boolean ft) {
        this.iywdbContact = iywdbContact;
        this.sortLetters = sortLetters;
        this.ft = ft;
    }

    IYWDBContact iywdbContact;
    private String sortLetters;  //显示首字母
    /**
     * Left null by the no-arg constructor, so it must be set before the adapter binds this
     * wrapper.
     */
    private Boolean ft;  //判断是否是群组联系人

    public IYWDBContact getIywdbContact() {
        return iywdbContact;
    }

    public void setIywdbContact(IYWDBContact iywdbContact) {
        this.iywdbContact = iywdbContact;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public Boolean getFt() {
        return ft;
    }

    public void setFt(Boolean ft) {
        this.ft = ft;
    }
}
