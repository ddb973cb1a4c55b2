package com.example.jswcrm;

/**
 * Data Binding 生成的 BR
 */
public class BR {
    /**
     * Id 0 is the data binding value that means all properties changed.
     */
    public static final int _all = 0;
}
