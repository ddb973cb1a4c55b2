/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it: logins answer with an error; contacts, groups and chats are kept in this process. */
package com.alibaba.mobileim.tribe;

import java.util.ArrayList;
import java.util.List;

/** What a new group is made of: its name and the user ids invited into it. */
public class YWTribeCreationParam {
    private String tribeName;
    private List<String> users = new ArrayList<>();

    public String getTribeName() {
        return tribeName;
    }

    public void setTribeName(String tribeName) {
        this.tribeName = tribeName;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }
}
