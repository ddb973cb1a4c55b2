/* Stand-in for the lib_zxing library (com.uuzuche.lib_zxing, not served here): the scanner fragment. It
 * shows its layout with the back camera's preview in the layout's SurfaceView. The barcode decoder of
 * the library (ZXing) is not part of this build: a code read elsewhere (a test, a debug screen) is
 * handed in with the stand-in's own standInRead and reported to the showing scanner's callback. */
package com.uuzuche.lib_zxing.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class CaptureFragment extends Fragment implements SurfaceHolder.Callback {
    private static final String TAG = "CaptureFragment";

    private static WeakReference<CaptureFragment> showing;

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private Camera camera;
    private SurfaceHolder holder;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * Reports a read code (empty or null: a failed read) to the resumed scanner's callback, as the
     * decoder would; false when no scanner is showing. Not part of the library's API.
     */
    public static boolean standInRead(String code) {
        CaptureFragment fragment = showing == null ? null : showing.get();
        if (fragment == null || fragment.analyzeCallback == null) {
            return false;
        }
        if (code == null || code.isEmpty()) {
            fragment.analyzeCallback.onAnalyzeFailed();
        } else {
            fragment.analyzeCallback.onAnalyzeSuccess(null, code);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? 0 : args.getInt(CodeUtils.LAYOUT_ID, 0);
        View view;
        if (layoutId != 0) {
            view = inflater.inflate(layoutId, container, false);
        } else {
            view = new FrameLayout(inflater.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ((FrameLayout) view).addView(new SurfaceView(inflater.getContext()));
        }
        SurfaceView surfaceView = findSurface(view);
        if (surfaceView != null) {
            surfaceView.getHolder().addCallback(this);
        }
        return view;
    }

    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SurfaceView found = findSurface(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        showing = new WeakReference<>(this);
        if (holder != null) {
            startPreview();
        }
    }

    @Override
    public void onPause() {
        if (showing != null && showing.get() == this) {
            showing = null;
        }
        stopPreview();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (isResumed()) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
        stopPreview();
    }

    private void startPreview() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            // no camera, or no permission for it: the layout stays without a preview
            Log.w(TAG, "camera preview not available", e);
            stopPreview();
        }
    }

    private void stopPreview() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            camera.release();
            camera = null;
        }
    }
}
