package com.example.base_library.authority.face;

import java.io.Serializable;

/**
 * One race estimate of the recognised face: kind and its probability. probability is an
 * int, so it reads 0 when the reply leaves it out.
 */
public class FaceRecognitionFaceAttributesRace implements Serializable {
    private static final long serialVersionUID = -3914754712012096389L;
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
