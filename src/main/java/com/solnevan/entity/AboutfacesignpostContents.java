/*
 * Pairs an AboutfacesignpostContent with a Boolean ft flag; unlike AboutFaceItemLists, the
 * two-argument constructor takes the flag first.
 */
package com.solnevan.entity;

import java.io.Serializable;

public class AboutfacesignpostContents implements Serializable {

    AboutfacesignpostContent content;

    public AboutfacesignpostContent getContent() {
        return content;
    }

    public void setContent(AboutfacesignpostContent content) {
        this.content = content;
    }

    public Boolean getFt() {
        return ft;
    }

    public void setFt(Boolean ft) {
        this.ft = ft;
    }

    /**
     * Public, so it can be set directly as well as through setFt; null after the no-argument
     * constructor.
     */
    public Boolean ft;

    public AboutfacesignpostContents(){}

    public AboutfacesignpostContents(Boolean ft, AboutfacesignpostContent content) {
        this.ft = ft;
        this.content = content;
    }

}
