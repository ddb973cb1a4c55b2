package com.example.jswcrm.json;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the address-type list (the classes an address can be filed under).
 */
public class Address extends Result<ArrayList<AddressType>> implements Serializable {
    private static final long serialVersionUID = 3614850839510820260L;
}
