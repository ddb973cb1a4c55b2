package com.example.control_library.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The one back camera of the app, shown in a MaskSurfaceView. The view opens it when its surface
 * appears and closes it when the surface goes; in between startPreview() (re)starts the picture
 * and tackPicture() takes a photo, writes it as a JPEG into the app's cache and tells the
 * callback, on the main thread. The preview stops after a shot until startPreview() is called.
 */
public class CameraHelper {
    private static CameraHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private Context context;
    private boolean previewing;
    private boolean taking;

    private CameraHelper() {
    }

    public static synchronized CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    /**
     * Opens the back camera on the given surface and starts the preview (called by MaskSurfaceView).
     * Returns false when there is no camera or it cannot be used.
     */
    synchronized boolean openCamera(Context context, SurfaceHolder holder, int width, int height) {
        this.context = context.getApplicationContext();
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            if (camera == null) {
                return false;
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size preview = closestSize(parameters.getSupportedPreviewSizes(), width, height);
            if (preview != null) {
                parameters.setPreviewSize(preview.width, preview.height);
            }
            Camera.Size picture = closestSize(parameters.getSupportedPictureSizes(), width, height);
            if (picture != null) {
                parameters.setPictureSize(picture.width, picture.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            previewing = false;
            startPreview();
            return true;
        } catch (RuntimeException | IOException e) {
            releaseCamera();
            return false;
        }
    }

    /**
     * Closes the camera (called by MaskSurfaceView when its surface goes).
     */
    synchronized void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // Already stopped.
            }
            camera.release();
            camera = null;
        }
        previewing = false;
        taking = false;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            try {
                camera.startPreview();
                previewing = true;
            } catch (RuntimeException e) {
                previewing = false;
            }
        }
    }

    public synchronized void tackPicture(final OnCaptureCallback callback) {
        if (camera == null || !previewing || taking) {
            deliver(callback, false, null);
            return;
        }
        taking = true;
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    synchronized (CameraHelper.this) {
                        taking = false;
                        previewing = false;
                    }
                    String path = save(data);
                    deliver(callback, path != null, path);
                }
            });
        } catch (RuntimeException e) {
            taking = false;
            deliver(callback, false, null);
        }
    }

    private String save(byte[] data) {
        if (data == null || context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "camera");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // Nothing more to do.
                }
            }
        }
    }

    private void deliver(final OnCaptureCallback callback, final boolean success, final String path) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onCapture(success, path);
            }
        });
    }

    /**
     * The supported size whose aspect is nearest to the view's (camera sizes are landscape),
     * preferring the larger one on ties.
     */
    private static Camera.Size closestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int longSide = Math.max(width, height);
        int shortSide = Math.max(1, Math.min(width, height));
        double target = (double) longSide / shortSide;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / Math.max(1, size.height);
            double diff = Math.abs(ratio - target);
            if (best == null || diff < bestDiff - 0.01
                    || (Math.abs(diff - bestDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
