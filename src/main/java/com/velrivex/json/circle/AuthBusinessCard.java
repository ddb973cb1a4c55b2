package com.velrivex.json.circle;

import java.io.Serializable;

/**
 * What the server read from an uploaded card or licence photo: the name, its number and the
 * photo's address.
 */
public class AuthBusinessCard implements Serializable {
    String name;
    String num;
    String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
