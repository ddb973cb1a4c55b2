package com.example.jswcrm.json.faceRecognition;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * The face-recognition reply's payload.
 */
public class FaceRecognitionContent implements Serializable {
    private static final long serialVersionUID = 2626219533740661348L;
}
