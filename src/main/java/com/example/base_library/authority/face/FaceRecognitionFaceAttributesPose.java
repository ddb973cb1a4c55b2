package com.example.base_library.authority.face;

import java.io.Serializable;

/**
 * Head pose of the recognised face. It is kept only as the type of its field in the face
 * reply: no code reads its values, so it declares none and Gson skips the reply's keys.
 */
public class FaceRecognitionFaceAttributesPose implements Serializable {
    private static final long serialVersionUID = 4738208631042632412L;
}
