/*
 * View that draws a pie. A full disc is painted with one paint, and a wedge painted with the other
 * starts at the top and sweeps clockwise in proportion to progress over max. setProgress cancels
 * any running animation and animates from 0 to the target over one second. Each frame stores the
 * value and redraws.
 */
package com.example.oa.view.pie;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bridetia.statichelper.Tlog;
import com.example.oa.frame.utils.HeightWidthUtils;

/**
 * 饼图
 */

public class HPie extends View implements ValueAnimator.AnimatorUpdateListener {

    //绘制器
    private Paint mWhitePaint;
    private Paint mGreyPaint;

    //绘制区域
    private RectF mBound;
    /**
     * The default max is 100, so progress reads as a percentage until setMax changes it.
     */
    private int mMax = 100;
    private int mProgress = 0;
    ValueAnimator valueAnimator;
    //最后要走到的地方
    private int lastProgress;

    public HPie(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mWhitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWhitePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mWhitePaint.setStrokeWidth(HeightWidthUtils.dp2px(0.1f));
        mWhitePaint.setColor(Color.argb(255,207,212,216));

        mGreyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGreyPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mGreyPaint.setStrokeWidth(HeightWidthUtils.dp2px(0.1f));
        mGreyPaint.setColor(Color.argb(255,250,139,109));

        mBound = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int padding = HeightWidthUtils.dp2px(4);
        // Each side is inset by 4 dp. A view that is not square draws an ellipse rather than a
        // circle.
        mBound.set(padding,padding,w-padding,h-padding);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For example, progress 25 with max 100 gives 90 degrees. The division is in float, so a
        // max of 0 does not throw but produces a non-finite angle.
        float mAngle = mProgress * 360f / mMax;
        // Android measures angles clockwise from three o'clock, so 270 is the top. A 360-degree
        // sweep with useCenter fills the whole disc as the background for the wedge.
        canvas.drawArc(mBound,270,360,true,mGreyPaint);
        canvas.drawArc(mBound,270,mAngle,true,mWhitePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMax(int max){
        mMax = max;
    }

    public void setProgress(int progress) {
        lastProgress = progress;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        // The animation always restarts from 0, not from the currently drawn mProgress.
        valueAnimator = ObjectAnimator.ofInt(0,lastProgress);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(this);
        valueAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // ofInt yields Integer values. Each update logs the value and redraws the pie.
        mProgress = (int) animation.getAnimatedValue();
        Tlog.i("progress : " + mProgress);
        invalidate();
    }
}
