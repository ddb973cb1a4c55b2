package com.evronia.imcore;

import com.example.lovec.vintners.entity.quotation_system.QuteWine;

/**
 * 从报价打开聊天前记下的报价与店铺id, 聊天界面据此显示所咨询的酒
 */
public class InitQuteWine {
    private static InitQuteWine instance;
    private QuteWine quteWine;
    private String uid;

    public static synchronized InitQuteWine getInstance() {
        if (instance == null) {
            instance = new InitQuteWine();
        }
        return instance;
    }

    public QuteWine getQuteWine() {
        return quteWine;
    }

    public void setQuteWine(QuteWine quteWine) {
        this.quteWine = quteWine;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
