/*
 * Mutable serializable approval-flow template for contracts. It holds the name, type, description,
 * expiry and flags, company and operator data, Long timestamps, a list of Approvers to copy, and a
 * list of ContractStepsContentSteps kept in insertion order. Each accessor reads or writes its
 * field directly, with no validation or copying. Several fields are typed Object, so callers must
 * check the runtime type before casting.
 */
package com.example.data_library.contractSteps;

import com.example.data_library.contractSteps.step.Approvers;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 合同 - 审批流程 - 内容
 */
public class ContractStepsContent implements Serializable {
	/**
	 * A fixed stream identifier lets Java serialization keep reading earlier serialized forms
	 * after a recompile, as long as the fields stay compatible. Changing it makes those streams
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 7904645652558438597L;

	/**
	 * Typed Object, so it holds whatever value is assigned, number, string or null, and a cast on
	 * read can throw ClassCastException.
	 */
	private Object formId;                   // 合同 -表单id
	private Integer id;                      // 合同审批流程模板id
	private Integer operationUid;            // 操作人员id
	private String  operationPersonUuid;     // 操作人uuid
	private String  operationCompanyUuid;    // 操作人所属企业uuid
	private Object  operationCompanyName;    // 操作人所属企业名称
	private Object operationPostCode;        // 操作人岗位
	/**
	 * Stored as Long, unlike the String times in the batch-number beans, and null until set.
	 */
	private Long    createTime;              // 创建时间/时间戳

	private String name;                     // 合同模板名称
	private String introduce;                // 说明
	private String type;                     // 合同类型
	/**
	 * Object rather than a number type, so any arithmetic on it needs an instanceof check and a
	 * cast first.
	 */
	private Object expiryDays;            // 有效天数

	private Long     updateTime;             // 更新时间/时间戳
	private Object   enableCrossLevel;       // 是否允许跨级
	private Object   enableSign;             // 是否启用电子签名
	private String      companyUuid;         // 企业uuid
	private Object       sort;               // 排序
	private Object       status;             // 状态
	/**
	 * Uses the same Approvers element type as each step's approvers list, and it is null until set
	 * rather than an empty list.
	 */
	private ArrayList<Approvers> ccStaffs;          // 抄送人
	/**
	 * Steps keep the order of the list given to setSteps; nothing here sorts them by id or checks
	 * for duplicates.
	 */
	private ArrayList<ContractStepsContentSteps> steps; // 审批流程步骤内容

	public Object getFormId() {
		return formId;
	}

	public void setFormId(Object formId) {
		this.formId = formId;
	}

	public Integer getOperationUid() {
		return operationUid;
	}

	public void setOperationUid(Integer operationUid) {
		this.operationUid = operationUid;
	}

	public Object getOperationPostCode() {
		return operationPostCode;
	}

	public void setOperationPostCode(Object operationPostCode) {
		this.operationPostCode = operationPostCode;
	}

	public String getOperationCompanyUuid() {
		return operationCompanyUuid;
	}

	public void setOperationCompanyUuid(String operationCompanyUuid) {
		this.operationCompanyUuid = operationCompanyUuid;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public Object getEnableCrossLevel() {
		return enableCrossLevel;
	}

	public void setEnableCrossLevel(Object enableCrossLevel) {
		this.enableCrossLevel = enableCrossLevel;
	}

	public String getOperationPersonUuid() {
		return operationPersonUuid;
	}

	public void setOperationPersonUuid(String operationPersonUuid) {
		this.operationPersonUuid = operationPersonUuid;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public Object getSort() {
		return sort;
	}

	public void setSort(Object sort) {
		this.sort = sort;
	}

	public String getCompanyUuid() {
		return companyUuid;
	}

	public void setCompanyUuid(String companyUuid) {
		this.companyUuid = companyUuid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getOperationCompanyName() {
		return operationCompanyName;
	}

	public void setOperationCompanyName(Object operationCompanyName) {
		this.operationCompanyName = operationCompanyName;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Object getEnableSign() {
		return enableSign;
	}

	public void setEnableSign(Object enableSign) {
		this.enableSign = enableSign;
	}

	public ArrayList<ContractStepsContentSteps> getSteps() {
		return steps;
	}

	/**
	 * Keeps the caller's list itself, so adding or removing steps through either reference changes
	 * this template.
	 */
	public void setSteps(ArrayList<ContractStepsContentSteps> steps) {
		this.steps = steps;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Object getExpiryDays() {
		return expiryDays;
	}

	public void setExpiryDays(Object expiryDays) {
		this.expiryDays = expiryDays;
	}

	public ArrayList<Approvers> getCcStaffs() {
		return ccStaffs;
	}

	public void setCcStaffs(ArrayList<Approvers> ccStaffs) {
		this.ccStaffs = ccStaffs;
	}

	public Object getStatus() {
		return status;
	}

	public void setStatus(Object status) {
		this.status = status;
	}
}
