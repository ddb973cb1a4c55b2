package com.example.control_library.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The camera preview with a dark mask over it and a clear frame in the middle, the part of the
 * picture that matters (an ID card, a licence). setMaskSize gives the frame's size in pixels; until
 * then the frame covers the whole view. The preview runs through CameraHelper while the view is
 * shown.
 */
public class MaskSurfaceView extends FrameLayout {
    private final SurfaceView surfaceView;
    private final MaskView maskView;

    public MaskSurfaceView(Context context) {
        this(context, null);
    }

    public MaskSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new MaskView(context);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                CameraHelper.getInstance().openCamera(getContext(), holder, width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                CameraHelper.getInstance().releaseCamera();
            }
        });
    }

    public void setMaskSize(int width, int height) {
        maskView.frameWidth = width;
        maskView.frameHeight = height;
        maskView.invalidate();
    }

    /**
     * Draws the mask around the centred frame and a thin white line along the frame.
     */
    private static class MaskView extends View {
        final Paint maskPaint = new Paint();
        final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int frameWidth = -1;
        int frameHeight = -1;

        MaskView(Context context) {
            super(context);
            maskPaint.setColor(Color.argb(0x99, 0, 0, 0));
            linePaint.setColor(Color.WHITE);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(2f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            int fw = frameWidth <= 0 ? w : Math.min(frameWidth, w);
            int fh = frameHeight <= 0 ? h : Math.min(frameHeight, h);
            int left = (w - fw) / 2;
            int top = (h - fh) / 2;
            int right = left + fw;
            int bottom = top + fh;
            canvas.drawRect(0, 0, w, top, maskPaint);
            canvas.drawRect(0, bottom, w, h, maskPaint);
            canvas.drawRect(0, top, left, bottom, maskPaint);
            canvas.drawRect(right, top, w, bottom, maskPaint);
            canvas.drawRect(left, top, right, bottom, linePaint);
        }
    }
}
