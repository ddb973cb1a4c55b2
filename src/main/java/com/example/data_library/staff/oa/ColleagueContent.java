/*
 * Wraps a list of ColleagueContentList entries; the getter returns the stored list, and the setter
 * keeps the caller's reference.
 */
package com.example.data_library.staff.oa;

import com.example.data_library.ColleagueContentList;

import java.io.Serializable;
import java.util.ArrayList;

public class ColleagueContent implements Serializable {

    ArrayList<ColleagueContentList> content;

    public ArrayList<ColleagueContentList> getContent() {
        return content;
    }

    public void setContent(ArrayList<ColleagueContentList> content) {
        this.content = content;
    }
}
