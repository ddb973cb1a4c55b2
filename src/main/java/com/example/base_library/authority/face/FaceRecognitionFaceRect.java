package com.example.base_library.authority.face;

import java.io.Serializable;

/**
 * Position of the recognised face in the photo. It is kept only as the type of its field in the face
 * reply: no code reads its values, so it declares none and Gson skips the reply's keys.
 */
public class FaceRecognitionFaceRect implements Serializable {
    private static final long serialVersionUID = 3100023712980219655L;
}
