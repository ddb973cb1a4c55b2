package com.example.jswcrm.json.contract;

import com.example.jswcrm.json.Result;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Reply of one contract's details.
 */
public class ContractDetails extends Result<ContractContentContent> implements Serializable {
    private static final long serialVersionUID = 169416878064322292L;
}
