package com.example.lovec.vintners.entity;

import java.io.Serializable;

/**
 * One filter of the wholesale-market squares. type: 0 = product, 1 = price sort (position picks
 * the order), 2 = region, 4 = label; name is the chosen value as shown and sent.
 */
public class Condition implements Serializable {
    private int type;
    private String name;
    private int position;

    public Condition() {
    }

    public Condition(int type, String name, int position) {
        this.type = type;
        this.name = name;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
