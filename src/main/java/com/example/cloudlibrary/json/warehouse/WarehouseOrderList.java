/*
 * Carries one product line of an order as a plain serializable bean: who sold and bought it, when
 * and under which code it was ordered, which product it is, its shipping state, and two
 * quantities. Every field is private and is reached only through its getter and setter pair, which
 * store or return the value unchanged with no validation or derived values. No serialVersionUID is
 * declared, so the serialization identifier is computed from the class structure and changes
 * whenever a member is added, removed or retyped.
 */
package com.example.cloudlibrary.json.warehouse;

import java.io.Serializable;

public class WarehouseOrderList implements Serializable {
    private String seller_uuid;         //	卖方uuid
    private String seller_name;         //	卖方名称
    private String buyer_uuid;          //	买方uuid
    private String buyer_name;          //	买方名称
    /**
     * Timestamps are kept as raw strings and nothing here parses or checks their format, so any
     * comparison or display has to parse them elsewhere.
     */
    private String created_date;        //	下单时间
    private String order_code;          //	订单号
    private String product_name;        //	商品名称
    private String product_code;        //	商品code
    private String order_id_uuid;       //	订单id
    private String channel;             //	渠道
    private String shipment_status;     //	该商品的发货状态
    private String last_delivery_time;  //	最后配送的时间
    /**
     * Primitive counts start at 0 when never set, so a missing quantity cannot be told apart from
     * a real zero.
     */
    private int product_num;            //	订单中某个商品的数量
    /**
     * Nothing ties this count to product_num, so either one may exceed the other; for example, 5
     * ordered and 3 stored is accepted as is.
     */
    private int warehouse_num;          //	订单号这个商品入仓的总数量


    public String getSeller_uuid() {
        return seller_uuid;
    }

    public void setSeller_uuid(String seller_uuid) {
        this.seller_uuid = seller_uuid;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getBuyer_uuid() {
        return buyer_uuid;
    }

    public void setBuyer_uuid(String buyer_uuid) {
        this.buyer_uuid = buyer_uuid;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getOrder_id_uuid() {
        return order_id_uuid;
    }

    public void setOrder_id_uuid(String order_id_uuid) {
        this.order_id_uuid = order_id_uuid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getShipment_status() {
        return shipment_status;
    }

    public void setShipment_status(String shipment_status) {
        this.shipment_status = shipment_status;
    }

    public String getLast_delivery_time() {
        return last_delivery_time;
    }

    public void setLast_delivery_time(String last_delivery_time) {
        this.last_delivery_time = last_delivery_time;
    }

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public int getWarehouse_num() {
        return warehouse_num;
    }

    public void setWarehouse_num(int warehouse_num) {
        this.warehouse_num = warehouse_num;
    }
}
