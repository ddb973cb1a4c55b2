/*
 * Groups the attributes of one face: arrays of kind/probability entries for expression, gender and
 * race, a pose object, an int liveness, a string age, and untyped mouth and eyes values. Setters
 * keep the caller's arrays and getters return them as they are, so edits to an array through
 * either side are seen by both.
 */
package com.example.jswcrm.json.employeeInformation;

import java.io.Serializable;

public class EmployeeInformationContentFaceFaceItemAttributes implements Serializable {

    private static final long serialVersionUID = -8419190512092055305L;

    /**
     * Arrays may be null or empty. Nothing here picks an entry, so code that wants the most likely
     * kind must scan for the highest probability itself.
     */
    private EmployeeInformationContentFaceFaceItemAttributesExpression[] expression;
    private Object mouth;
    private EmployeeInformationContentFaceFaceItemAttributesGender[] gender;
    private EmployeeInformationContentFaceFaceItemAttributesRace[] race;
    private EmployeeInformationContentFaceFaceItemAttributesPose pose;
    /**
     * Being an int, only whole-number liveness values fit. It reads 0 when unset.
     */
    private int liveness;
    private Object eyes;
    /**
     * Held as text rather than a number, so callers must parse it for arithmetic.
     */
    private String age;

    public EmployeeInformationContentFaceFaceItemAttributesExpression[] getExpression() {
        return expression;
    }

    public void setExpression(EmployeeInformationContentFaceFaceItemAttributesExpression[] expression) {
        this.expression = expression;
    }

    public Object getMouth() {
        return mouth;
    }

    public void setMouth(Object mouth) {
        this.mouth = mouth;
    }

    public EmployeeInformationContentFaceFaceItemAttributesGender[] getGender() {
        return gender;
    }

    public void setGender(EmployeeInformationContentFaceFaceItemAttributesGender[] gender) {
        this.gender = gender;
    }

    public EmployeeInformationContentFaceFaceItemAttributesRace[] getRace() {
        return race;
    }

    public void setRace(EmployeeInformationContentFaceFaceItemAttributesRace[] race) {
        this.race = race;
    }

    public EmployeeInformationContentFaceFaceItemAttributesPose getPose() {
        return pose;
    }

    public void setPose(EmployeeInformationContentFaceFaceItemAttributesPose pose) {
        this.pose = pose;
    }

    public int getLiveness() {
        return liveness;
    }

    public void setLiveness(int liveness) {
        this.liveness = liveness;
    }

    public Object getEyes() {
        return eyes;
    }

    public void setEyes(Object eyes) {
        this.eyes = eyes;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

}
