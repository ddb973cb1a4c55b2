package com.example.lovec.vintners.entity.quotation_system;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET /api/sd/follow/product?page=: one page of followed products; totalElements
 * counts all of them, so the list knows whether more pages exist.
 */
public class FollowProductResult implements Serializable {
    private int errCode;
    private String msg;
    private Content content;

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

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content implements Serializable {
        public List<FollowProduct> content;
        public int totalElements;

        public List<FollowProduct> getContent() {
            return content;
        }

        public void setContent(List<FollowProduct> content) {
            this.content = content;
        }
    }
}
