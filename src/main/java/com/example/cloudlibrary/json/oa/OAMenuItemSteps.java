/*
 * One step of an OA item's flow, holding an id, a name, a loosely typed enableSign value, an
 * approvers array and a boolean resultAnd. The array is stored by reference, so changes through
 * getApprovers affect this step.
 */
package com.example.cloudlibrary.json.oa;

import java.io.Serializable;

public class OAMenuItemSteps implements Serializable{
    /**
     * Pins the Java serialization version for compatibility with stored copies.
     */
    private static final long serialVersionUID = 3520383678271486119L;

    private int id;
    private String name;
    /**
     * Typed Object like the matching field on OAMenuItem; check its runtime type before casting.
     */
    private Object enableSign;
    /**
     * Plain array, null until set; its length and order are whatever the setter was given.
     */
    private OAMenuItemStepsApprovers[] approvers;
    /**
     * Primitive boolean, so an unset value reads as false.
     */
    private boolean resultAnd;

    /**
     * Uses the get prefix for a boolean; java.beans introspection accepts getX as well as isX for
     * boolean properties.
     */
    public boolean getResultAnd() {
        return resultAnd;
    }

    public void setResultAnd(boolean resultAnd) {
        this.resultAnd = resultAnd;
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

    public OAMenuItemStepsApprovers[] getApprovers() {
        return approvers;
    }

    public void setApprovers(OAMenuItemStepsApprovers[] approvers) {
        this.approvers = approvers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
