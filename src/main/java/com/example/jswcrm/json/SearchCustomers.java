package com.example.jswcrm.json;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the business-registry company search.
 */
public class SearchCustomers extends Result<ArrayList<SearchCustomersContent>> implements Serializable {
    private static final long serialVersionUID = 2120228515044712096L;
}
