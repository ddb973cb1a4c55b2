package com.example.jswcrm.json;

import com.example.control_library.comapny.AddressDetails;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of a client's address list.
 */
public class AddressDetailsList extends Result<ArrayList<AddressDetails>> implements Serializable {
    private static final long serialVersionUID = 393185348019994529L;
}
