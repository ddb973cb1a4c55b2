/*
 * Wraps one list of OAMenuItem as the payload of OAMenu.
 */
package com.example.cloudlibrary.json.oa;

import java.io.Serializable;
import java.util.ArrayList;

public class OAMenuContent implements Serializable {

    /**
     * content : []
     */
    ArrayList<OAMenuItem> content;

    public ArrayList<OAMenuItem> getContent() {
        return content;
    }

    public void setContent(ArrayList<OAMenuItem> content) {
        this.content = content;
    }

}
