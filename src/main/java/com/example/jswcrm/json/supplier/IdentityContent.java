package com.example.jswcrm.json.supplier;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * The identity reply's payload.
 */
public class IdentityContent implements Serializable {
    private static final long serialVersionUID = 616284794497573090L;
}
