/*
 * Serializable holder for three Boolean flags, each read and written through its own getter and
 * setter.
 */
package com.example.base_library.userInfo.user;

import java.io.Serializable;

public class ExtData implements Serializable {
    /**
     * Boxed Boolean, so each flag starts as null and can stay null, which differs from false;
     * unboxing a null flag into a boolean throws NullPointerException.
     */
    Boolean iscompleteinfo, isrealauth, isbusinessauth;

    public Boolean getIscompleteinfo() {
        return iscompleteinfo;
    }

    public void setIscompleteinfo(Boolean iscompleteinfo) {
        this.iscompleteinfo = iscompleteinfo;
    }

    public Boolean getIsrealauth() {
        return isrealauth;
    }

    public void setIsrealauth(Boolean isrealauth) {
        this.isrealauth = isrealauth;
    }

    public Boolean getIsbusinessauth() {
        return isbusinessauth;
    }

    public void setIsbusinessauth(Boolean isbusinessauth) {
        this.isbusinessauth = isbusinessauth;
    }
}
