/*
 * Serializable holder for a face's attributes: arrays of expression, gender and race objects, a
 * pose object, an int liveness, an age string, and untyped mouth and eyes values. Accessors store
 * and return references directly, and arrays are not copied.
 */
package com.example.base_library.authority.face;

import java.io.Serializable;

public class FaceRecognitionFaceAttributes implements Serializable
{
    private static final long serialVersionUID = 3127697004535854243L;
    /**
     * The arrays may be null or empty. The getters hand back the same array, so writing into it
     * changes this object's state.
     */
    private FaceRecognitionFaceAttributesExpression[] expression;
    /**
     * Declared as Object, so callers must check the runtime type before casting, and whatever
     * structure was assigned comes back unchanged.
     */
    private Object mouth;
    private FaceRecognitionFaceAttributesGender[] gender;
    private FaceRecognitionFaceAttributesRace[] race;
    private FaceRecognitionFaceAttributesPose pose;
    /**
     * Primitive int, unlike the other fields, so it reads 0 rather than null when never set.
     */
    private int liveness;
    private Object eyes;
    private String age;

    public FaceRecognitionFaceAttributesExpression[] getExpression() {
        return expression;
    }

    public void setExpression(FaceRecognitionFaceAttributesExpression[] expression) {
        this.expression = expression;
    }

    public Object getMouth() {
        return mouth;
    }

    public void setMouth(Object mouth) {
        this.mouth = mouth;
    }

    public FaceRecognitionFaceAttributesGender[] getGender() {
        return gender;
    }

    public void setGender(FaceRecognitionFaceAttributesGender[] gender) {
        this.gender = gender;
    }

    public FaceRecognitionFaceAttributesRace[] getRace() {
        return race;
    }

    public void setRace(FaceRecognitionFaceAttributesRace[] race) {
        this.race = race;
    }

    public FaceRecognitionFaceAttributesPose getPose() {
        return pose;
    }

    public void setPose(FaceRecognitionFaceAttributesPose pose) {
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
