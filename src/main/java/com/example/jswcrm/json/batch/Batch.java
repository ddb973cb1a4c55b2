package com.example.jswcrm.json.batch;

import com.example.jswcrm.json.Result;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of a product's stock batches.
 */
public class Batch extends Result<ArrayList<BatchContent>> implements Serializable {
    private static final long serialVersionUID = 1203059973787233533L;
}
