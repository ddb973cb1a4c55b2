/*
 * Holds one face-recognition payload as three nested objects: result, face and callback. Each
 * setter stores the given reference without checks or copies, and any part that is never set stays
 * null.
 */
package com.example.jswcrm.json.visitClient;

import com.example.base_library.authority.face.FaceRecognitionFace;

import java.io.Serializable;

public class FaceRecognition implements Serializable{
	private static final long serialVersionUID = 2805183180884779629L;
	private FaceRecognitionResult result;
	private FaceRecognitionFace face;
	/**
	 * Java serialization of this object also requires each non-null nested part to be
	 * serializable.
	 */
	private FaceRecognitionCallback callback;
	public FaceRecognitionResult getResult(){
		return result;
	}
	public void setResult(FaceRecognitionResult result){
		this.result = result;
	}
	public FaceRecognitionFace getFace(){
		return face;
	}
	public void setFace(FaceRecognitionFace face){
		this.face = face;
	}
	public FaceRecognitionCallback getCallback(){
		return callback;
	}
	public void setCallback(FaceRecognitionCallback callback){
		this.callback = callback;
	}
}
