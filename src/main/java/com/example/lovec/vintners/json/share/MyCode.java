/*
 * Pairs a shareKey string with an Integer uid; both stay null until set.
 */
package com.example.lovec.vintners.json.share;

public class MyCode {

    String shareKey;

    Integer uid;

    public String getShareKey() { return shareKey;}

    public void setShareKey(String shareKey) { this.shareKey = shareKey;}

    public Integer getUid() { return uid;}

    public void setUid( Integer uid) { this.uid = uid;}

}
