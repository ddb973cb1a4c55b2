package com.example.control_library.comapny;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Reply of the customer detail requests (/api/customer/...): errCode 0 and the customer in
 * content. Also handed back between the CRM screens as a whole (extra "details").
 */
public class ComapnyDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    @Expose private int errCode;
    @Expose private String msg;
    @Expose private ComapnyDetailsContent content;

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

    public ComapnyDetailsContent getContent() {
        return content;
    }

    public void setContent(ComapnyDetailsContent content) {
        this.content = content;
    }
}
