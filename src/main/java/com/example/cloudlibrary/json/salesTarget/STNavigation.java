/*
 * Serializable holder of three Strings that the only constructor fills together; with no
 * no-argument constructor, every instance starts from three passed values, null included.
 */
package com.example.cloudlibrary.json.salesTarget;

import java.io.Serializable;

public class STNavigation implements Serializable {

    /**
     * Package-private, so code in this package can change these directly without the setters.
     */
    String navigation;
    String position;
    String pid;

    public STNavigation(String navigation, String position, String pid) {
        this.navigation = navigation;
        this.position = position;
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
