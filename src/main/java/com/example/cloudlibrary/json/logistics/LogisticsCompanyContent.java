package com.example.cloudlibrary.json.logistics;

import java.io.Serializable;

/**
 * A carrier (logistics company).
 */
public class LogisticsCompanyContent implements Serializable {
    private String shipping_code;
    private String shipping_name;

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }
}
