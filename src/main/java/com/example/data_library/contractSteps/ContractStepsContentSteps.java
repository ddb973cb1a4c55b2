/*
 * Serializable single step of a contract approval template, holding its Approvers list, id, name,
 * sign flag and a Boolean rule for combining results.
 */
package com.example.data_library.contractSteps;

import com.example.data_library.contractSteps.step.Approvers;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 合同审批 - 表单 - 步骤
 */
public class ContractStepsContentSteps implements Serializable {
	private ArrayList<Approvers> approvers;
	private Boolean resultAnd;            // 结果是否是与或者
	/**
	 * Primitive int, so an unset id reads 0 rather than null, unlike the Integer ids in the other
	 * beans.
	 */
	private int id;                      // 合同审批流程模板步骤id
	private String      name;            // 步骤名称
	private Object enableSign;        // 是否启用电子签名

	public ArrayList<Approvers> getApprovers() {
		return approvers;
	}

	public void setApprovers(ArrayList<Approvers> approvers) {
		this.approvers = approvers;
	}

	public Boolean getResultAnd() {
		return resultAnd;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the same field as getResultAnd, and either accessor may return null.
	 */
	public Boolean isResultAnd() {
		return resultAnd;
	}

	public void setResultAnd(Boolean resultAnd) {
		this.resultAnd = resultAnd;
	}

	public Object getEnableSign() {
		return enableSign;
	}

	public void setEnableSign(Object enableSign) {
		this.enableSign = enableSign;
	}
}
