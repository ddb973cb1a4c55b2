/*
 * Holds one product-trend payload: a nested list of trend points plus four int counters, all read
 * and written through plain accessors with no checks.
 */
package com.example.jswcrm.json.productTrend;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductTrendContent implements Serializable {
    /**
     * Package-private, unlike the other fields; the getter hands back this same outer list, so
     * changes callers make to it show up here. It is null until set.
     */
    ArrayList<ArrayList<ProductTrendSpot>> list;
    private int manufactor;
    private int distributor;
    private int terminal;
    private int consumer;

    public ArrayList<ArrayList<ProductTrendSpot>> getList() {
        return list;
    }

    public void setList(ArrayList<ArrayList<ProductTrendSpot>> list) {
        this.list = list;
    }

    public int getManufactor() {
        return manufactor;
    }

    public void setManufactor(int manufactor) {
        this.manufactor = manufactor;
    }

    public int getDistributor() {
        return distributor;
    }

    public void setDistributor(int distributor) {
        this.distributor = distributor;
    }

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public int getConsumer() {
        return consumer;
    }

    public void setConsumer(int consumer) {
        this.consumer = consumer;
    }
}
