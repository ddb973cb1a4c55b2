/*
 * Pairs a kind label with a probability for one expression candidate. The probability holds whole
 * numbers only, has no range check and reads 0 when unset.
 */
package com.example.jswcrm.json.employeeInformation;

import java.io.Serializable;

public class EmployeeInformationContentFaceFaceItemAttributesExpression implements Serializable {

    private static final long serialVersionUID = -761097392364276988L;

    private String kind;
    private int probability;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getProbability() {
        return probability;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }
}
