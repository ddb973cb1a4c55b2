/*
 * Groups two lists, works and quickNavs, as one serializable payload for OAHome. Each list is null
 * until set, and both getter and setter pass the same list reference through without copying.
 */
package com.example.cloudlibrary.json.oa;

import java.io.Serializable;
import java.util.ArrayList;

public class OAHomeContent implements Serializable {
    /**
     * Fixed so Java-serialized copies stay readable while the class shape is compatible.
     */
    private static final long serialVersionUID = -2117017536225794998L;
    private ArrayList<OAHomeContentWorks> works;
    private ArrayList<OAHomeContentQuickNavs> quickNavs;

    public ArrayList<OAHomeContentWorks> getWorks() {
        return works;
    }

    public void setWorks(ArrayList<OAHomeContentWorks> works) {
        this.works = works;
    }

    public ArrayList<OAHomeContentQuickNavs> getQuickNavs() {
        return quickNavs;
    }

    public void setQuickNavs(ArrayList<OAHomeContentQuickNavs> quickNavs) {
        this.quickNavs = quickNavs;
    }
}
