/*
 * Pairs a kind label with an int probability for one race candidate. The shape matches the
 * expression and gender entries, with no range check.
 */
package com.example.jswcrm.json.employeeInformation;

import java.io.Serializable;

public class EmployeeInformationContentFaceFaceItemAttributesRace implements Serializable {

    private static final long serialVersionUID = 8156026248310558747L;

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
