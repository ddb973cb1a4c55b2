/*
 * Carries dashboard counts for pending and today's stock movements and for processed orders and
 * order goods.
 */
package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;

public class WarehouseHomeContent implements Serializable {

    /**
     * Primitive ints default to 0, so a count missing from the incoming data reads as zero and
     * can't be told apart from a real zero.
     */
    private int out_num;//待出库数量
    private int in_num;//待入库数量

    /**
     * Today's counts are Strings, so callers must parse them before arithmetic, and
     * getToday_out_num() can return null where the int getters can't.
     */
    private String today_out_num;//今日已出库数量
    private String today_in_num;//今日已入库数量

    private int order_sum;//处理的订单数
    private int order_product_sum;//处理的订单商品数



    public int getOut_num() {
        return out_num;
    }

    public void setOut_num(int out_num) {
        this.out_num = out_num;
    }

    public int getIn_num() {
        return in_num;
    }

    public void setIn_num(int in_num) {
        this.in_num = in_num;
    }

    public String getToday_out_num() {
        return today_out_num;
    }

    public void setToday_out_num(String today_out_num) {
        this.today_out_num = today_out_num;
    }

    public String getToday_in_num() {
        return today_in_num;
    }

    public void setToday_in_num(String today_in_num) {
        this.today_in_num = today_in_num;
    }

    public int getOrder_sum() {
        return order_sum;
    }

    public void setOrder_sum(int order_sum) {
        this.order_sum = order_sum;
    }

    public int getOrder_product_sum() {
        return order_product_sum;
    }

    public void setOrder_product_sum(int order_product_sum) {
        this.order_product_sum = order_product_sum;
    }
}
