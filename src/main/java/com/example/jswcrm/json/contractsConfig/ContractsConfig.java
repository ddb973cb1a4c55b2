package com.example.jswcrm.json.contractsConfig;

import com.example.jswcrm.json.Result;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Reply of the contract/order approval workflow setting.
 */
public class ContractsConfig extends Result<ContractsConfigContent> implements Serializable {
    private static final long serialVersionUID = 4207901967801476616L;
}
