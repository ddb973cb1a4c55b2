package com.example.lovec.vintners.json.uploadImg;

import java.io.Serializable;

/**
 * Reply of POST /api/upload/{type}: content is the address of the stored picture.
 */
public class UpLoadImg implements Serializable {
    private int errCode;
    private String msg;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
