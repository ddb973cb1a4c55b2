package com.example.lovec.vintners.json.information;

import com.example.base_library.userInfo.user.UserInformationContent;

/**
 * Reply of GET /me: errCode 0 and msg "OK" on success, the signed-in user's profile as content.
 */
public class UserInformation {
    private int errCode;
    private String msg;
    private UserInformationContent content;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserInformationContent getContent() {
        return content;
    }

    public void setContent(UserInformationContent content) {
        this.content = content;
    }
}
