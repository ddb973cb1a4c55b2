package com.example.base_library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度按钮: 空闲时画一个向下的箭头; startAnimating 之后画进度圆弧和百分比, reset 回到箭头
 */
public class ArrowDownloadButton extends View {
    private static final int COLOR = Color.parseColor("#2196F3");
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final Path arrow = new Path();
    private boolean animating;
    private float progress;

    public ArrowDownloadButton(Context context) {
        this(context, null);
    }

    public ArrowDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        circlePaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(COLOR);
        textPaint.setColor(COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
    }

    /**
     * 开始下载: 显示进度
     */
    public void startAnimating() {
        animating = true;
        progress = 0;
        invalidate();
    }

    /**
     * @param progress 0~100
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * 回到初始的箭头状态
     */
    public void reset() {
        animating = false;
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - arcPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, circlePaint);
        if (animating) {
            arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(arcRect, -90, 360 * progress / 100f, false, arcPaint);
            float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText((int) progress + "%", cx, textY, textPaint);
        } else {
            float s = radius / 2;
            arrow.reset();
            arrow.moveTo(cx, cy - s);
            arrow.lineTo(cx, cy + s);
            arrow.moveTo(cx - s / 1.5f, cy + s / 3);
            arrow.lineTo(cx, cy + s);
            arrow.lineTo(cx + s / 1.5f, cy + s / 3);
            canvas.drawPath(arrow, arcPaint);
        }
    }
}
