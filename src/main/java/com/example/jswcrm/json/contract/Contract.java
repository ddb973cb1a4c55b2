package com.example.jswcrm.json.contract;

import com.example.jswcrm.json.Result;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Reply of a page of contracts.
 */
public class Contract extends Result<ContractContent> implements Serializable {
    private static final long serialVersionUID = 3049729604323593898L;
}
