/*
 * Binds the generic Result wrapper to a single FaceRecognitionContent payload.
 */
package com.example.jswcrm.json.faceRecognition;

import com.example.jswcrm.json.Result;

public class FaceRecognitions extends Result<FaceRecognitionContent> {

}
