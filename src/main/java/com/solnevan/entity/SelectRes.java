/*
 * A Serializable holder for a list of Cityinfo, with a plain getter and setter and no copying.
 */
package com.solnevan.entity;

import java.io.Serializable;
import java.util.List;

public class SelectRes  implements Serializable {
    List<Cityinfo> list;

    public List<Cityinfo> getList() {
        return list;
    }

    public void setList(List<Cityinfo> list) {
        this.list = list;
    }
}
