package com.example.jswcrm.json.visitClient;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * The outcome of a face comparison.
 */
public class FaceRecognitionResult implements Serializable {
    private static final long serialVersionUID = 1729096248157000712L;
}
