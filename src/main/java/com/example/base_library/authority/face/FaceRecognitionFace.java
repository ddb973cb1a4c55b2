/*
 * Serializable holder for one detected face: a rectangle object, an attributes object and a string
 * id. Each is exposed through a plain getter and setter with no validation, so unset fields read
 * back as null.
 */
package com.example.base_library.authority.face;

import java.io.Serializable;

public class FaceRecognitionFace implements Serializable
{
    private static final long serialVersionUID = 899818870857275446L;
    private FaceRecognitionFaceRect rect;
    private FaceRecognitionFaceAttributes attributes;
    private String id;

    public FaceRecognitionFaceRect getRect() {
        return rect;
    }

    public void setRect(FaceRecognitionFaceRect rect) {
        this.rect = rect;
    }

    public FaceRecognitionFaceAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(FaceRecognitionFaceAttributes attributes) {
        this.attributes = attributes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
