package com.example.oa.activityanalyze.activityanalyzeproduct;

import java.util.List;

/**
 * Product analysis of one month: totals, best buyers and best products.
 */
public class ProductBean {
    private TotalInfoBean totalInfo;
    private List<CustomerGroupBean> customerGroup;
    private List<ProductGroupBean> productGroup;

    public TotalInfoBean getTotalInfo() {
        return totalInfo;
    }

    public void setTotalInfo(TotalInfoBean totalInfo) {
        this.totalInfo = totalInfo;
    }

    public List<CustomerGroupBean> getCustomerGroup() {
        return customerGroup;
    }

    public void setCustomerGroup(List<CustomerGroupBean> customerGroup) {
        this.customerGroup = customerGroup;
    }

    public List<ProductGroupBean> getProductGroup() {
        return productGroup;
    }

    public void setProductGroup(List<ProductGroupBean> productGroup) {
        this.productGroup = productGroup;
    }

    public static class TotalInfoBean {
        private int salesVolume;
        private int totalAmount;

        public int getSalesVolume() {
            return salesVolume;
        }

        public int getTotalAmount() {
            return totalAmount;
        }
    }

    public static class CustomerGroupBean {
        private String buyerName;
        private double percent;

        public String getBuyerName() {
            return buyerName;
        }

        public double getPercent() {
            return percent;
        }
    }

    public static class ProductGroupBean {
        private String productName;
        private double percent;

        public String getProductName() {
            return productName;
        }

        public double getPercent() {
            return percent;
        }
    }
}
