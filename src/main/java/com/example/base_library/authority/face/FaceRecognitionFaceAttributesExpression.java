package com.example.base_library.authority.face;

import java.io.Serializable;

/**
 * One expression estimate of the recognised face: kind and its probability. probability is an
 * int, so it reads 0 when the reply leaves it out.
 */
public class FaceRecognitionFaceAttributesExpression implements Serializable {
    private static final long serialVersionUID = 2153540868301825731L;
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
