package com.example.control_library.camera;

/**
 * Told when CameraHelper has taken a picture: whether it worked and the JPEG file it wrote
 * (null when nothing could be written).
 */
public interface OnCaptureCallback {
    void onCapture(boolean success, String filepath);
}
