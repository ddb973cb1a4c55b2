package com.example.base_library.authority.authent.authority;

import java.io.Serializable;

/**
 * Company-specific display name of a customer level (customerLevel 1, 2, ...).
 * customerLevel is an int so callers can compare it with ==.
 */
public class LevelAlias implements Serializable {
    private static final long serialVersionUID = -1312298204401751266L;
    private int customerLevel;
    private String name;

    public int getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(int customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
