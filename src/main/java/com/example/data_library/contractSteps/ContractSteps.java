package com.example.data_library.contractSteps;

import com.example.base_library.Result;

import java.io.Serializable;

/**
 * 合同 - 审批流程
 */
public class ContractSteps extends Result<ContractStepsContent> implements Serializable {

}
