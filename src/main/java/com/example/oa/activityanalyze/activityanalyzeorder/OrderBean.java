/*
 * Gson target for the order-analysis response. It holds a base object with the order count and
 * total amount, and a customer_order array of per-buyer rows. Field names match the JSON keys
 * exactly, snake_case included, so renaming a field without adding a SerializedName annotation
 * breaks the mapping. FragmentAnalyzeOrder reads base for its header and customer_order for its
 * customer list.
 */
package com.example.oa.activityanalyze.activityanalyzeorder;

import java.util.List;

public class OrderBean {

    /**
     * Null when the response has no "base" key, and FragmentAnalyzeOrder.setData reads it without
     * a check.
     */
    private BaseBean base;
    /**
     * Null if the key is absent and an empty list for an empty array; the customer block shows its
     * no-data note only in the empty-list case.
     */
    private List<CustomerOrderBean> customer_order;

    public BaseBean getBase() {
        return base;
    }

    public void setBase(BaseBean base) {
        this.base = base;
    }

    public List<CustomerOrderBean> getCustomer_order() {
        return customer_order;
    }

    public void setCustomer_order(List<CustomerOrderBean> customer_order) {
        this.customer_order = customer_order;
    }

    /**
     * Totals for the queried month: count becomes the header's order-number text and total_amount
     * becomes its money value.
     */
    public static class BaseBean {

        private int count;
        private int total_amount;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(int total_amount) {
            this.total_amount = total_amount;
        }
    }

    /**
     * One entry of customer_order. The screen displays buyer_name, order_count and total_amount,
     * and the other fields are parsed but not displayed by FragmentAnalyzeOrder.
     */
    public static class CustomerOrderBean {

        private String order_uuid;
        private String order_title;
        private String buyer_name;
        private String buyer_uuid;
        private String seller_name;
        private String seller_uuid;
        /**
         * Passed unchanged to AnimationMoney.setMoney; Gson rejects a fractional JSON number for
         * this int field.
         */
        private int total_amount;
        private int order_count;

        public String getOrder_uuid() {
            return order_uuid;
        }

        public void setOrder_uuid(String order_uuid) {
            this.order_uuid = order_uuid;
        }

        public String getOrder_title() {
            return order_title;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public void setBuyer_name(String buyer_name) {
            this.buyer_name = buyer_name;
        }

        public String getBuyer_uuid() {
            return buyer_uuid;
        }

        public void setBuyer_uuid(String buyer_uuid) {
            this.buyer_uuid = buyer_uuid;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getSeller_uuid() {
            return seller_uuid;
        }

        public void setSeller_uuid(String seller_uuid) {
            this.seller_uuid = seller_uuid;
        }

        public int getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(int total_amount) {
            this.total_amount = total_amount;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }
    }
}
