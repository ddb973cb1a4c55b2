package com.example.lovec.vintners.method;

/**
 * Reply of the discover menu request (GET /public/appnav?id=1).
 */
public class FindItems {
    Integer errCode;
    String msg;
    FindItem content;

    public Integer getErrCode() {
        return errCode;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public FindItem getContent() {
        return content;
    }

    public void setContent(FindItem content) {
        this.content = content;
    }
}
