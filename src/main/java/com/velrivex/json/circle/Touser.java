package com.velrivex.json.circle;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * A member who liked a circle post (usreid = the member's uid).
 */
public class Touser implements Serializable {
    @Expose
    Long usreid;
    @Expose
    String username;

    public Long getUsreid() {
        return usreid;
    }

    public void setUsreid(Long usreid) {
        this.usreid = usreid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
