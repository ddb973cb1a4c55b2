package com.evronia.json.Contacts;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 人脉圈搜索结果的一页
 */
public class ContactsContent implements Serializable {
    ArrayList<ContactsContentList> content;

    public ArrayList<ContactsContentList> getContent() {
        return content;
    }

    public void setContent(ArrayList<ContactsContentList> content) {
        this.content = content;
    }
}
