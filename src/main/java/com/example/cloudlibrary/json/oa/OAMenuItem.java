/*
 * Describes one OA menu or form entry, including who created it, when, and its approval setup. The
 * step list, view ranges and cc-staff list hang off each item, and OAMenuItemSteps itself holds an
 * approvers array. The select flag is UI-style state kept next to the data; its getter never
 * returns null. Four settings are typed as Object, so callers must check their runtime type before
 * use.
 */
package com.example.cloudlibrary.json.oa;

import java.io.Serializable;
import java.util.ArrayList;

public class OAMenuItem implements Serializable{
    /**
     * Version pinned for Java serialization; changing it breaks reading of previously serialized
     * items.
     */
    private static final long serialVersionUID = 1499529831542195221L;
    /**
     * id
     */
    private int id;
    private String type;
    private String name;
    private String formId;
    private String category;
    private String companyUuid;
    private String icon;
    private int operationUid;
    private String operationCompanyName;
    private String operationCompanyUuid;
    private String operationPersonUuid;
    private String operationPostCode;
    private String introduce;
    /**
     * Primitive long, so unset times read as 0; no unit or epoch is enforced here.
     */
    private long createTime;
    private long updateTime;
    private int status;
    /**
     * Declared as Object, so whatever type the source supplies (number, boolean, map or null) is
     * stored as is; callers must use instanceof before casting, or risk ClassCastException.
     */
    private Object expiryDays;
    private Object enableSign;
    private Object enableCrossLevel;
    private Object sort;
    /**
     * Boxed so it can be unset; getSelect reports null as false.
     */
    private Boolean select;

    /**
     * Null-safe read: a never-set or setSelect(null) item returns false, so the result can be
     * unboxed without a NullPointerException.
     */
    public Boolean getSelect() {
        return select == null ? false : select;
    }
    public void setSelect(Boolean select) {
        this.select = select;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    /**
     * Declared mid-class but ordinary instance fields; each list is null until its setter is
     * called.
     */
    private ArrayList<OAMenuItemViewRanges> viewRanges;
    /**
     * The ordered approval steps for this item; each OAMenuItemSteps carries its own approvers
     * array.
     */
    private ArrayList<OAMenuItemSteps> steps;
    private ArrayList<OAMenuItemCcStaffs> ccStaffs;

    public int getOperationUid() {
        return operationUid;
    }

    public void setOperationUid(int operationUid) {
        this.operationUid = operationUid;
    }

    public String getOperationPostCode() {
        return operationPostCode;
    }

    public void setOperationPostCode(String operationPostCode) {
        this.operationPostCode = operationPostCode;
    }

    public ArrayList<OAMenuItemViewRanges> getViewRanges() {
        return viewRanges;
    }

    public void setViewRanges(ArrayList<OAMenuItemViewRanges> viewRanges) {
        this.viewRanges = viewRanges;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOperationPersonUuid() {
        return operationPersonUuid;
    }

    public void setOperationPersonUuid(String operationPersonUuid) {
        this.operationPersonUuid = operationPersonUuid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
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

    public ArrayList<OAMenuItemSteps> getSteps() {
        return steps;
    }

    public void setSteps(ArrayList<OAMenuItemSteps> steps) {
        this.steps = steps;
    }

    public String getOperationCompanyName() {
        return operationCompanyName;
    }

    public void setOperationCompanyName(String operationCompanyName) {
        this.operationCompanyName = operationCompanyName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getEnableSign() {
        return enableSign;
    }

    public void setEnableSign(Object enableSign) {
        this.enableSign = enableSign;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getExpiryDays() {
        return expiryDays;
    }

    public void setExpiryDays(Object expiryDays) {
        this.expiryDays = expiryDays;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<OAMenuItemCcStaffs> getCcStaffs() {
        return ccStaffs;
    }

    public void setCcStaffs(ArrayList<OAMenuItemCcStaffs> ccStaffs) {
        this.ccStaffs = ccStaffs;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
