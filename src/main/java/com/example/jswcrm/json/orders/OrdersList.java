package com.example.jswcrm.json.orders;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of orders.
 */
public class OrdersList implements Serializable {
    private static final long serialVersionUID = 2464469919218155836L;
    @Expose
    private ArrayList<OrdersContent> content;

    public ArrayList<OrdersContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<OrdersContent> content) {
        this.content = content;
    }
}
