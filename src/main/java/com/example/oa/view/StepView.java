/*
 * Layout that draws a red bar one step wide and slides it between steps. setMaxPage must be called
 * before the first measure pass. That pass adds the bar, with its width set to the measured width
 * divided by maxPage. scrollTo animates a fractional step index. Each animation frame sets the
 * bar's left margin to that index times the step width. The animator is created in
 * onFinishInflate, so the view must come from XML and be measured before scrollTo is called.
 */
package com.example.oa.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.jswoa.R;

/**
 * 步骤控件    可以设置步骤 以及有步骤滑动的效果
 */

public class StepView extends RelativeLayout implements ValueAnimator.AnimatorUpdateListener {

    //最大页数
    private int maxPage;

    //最大宽度
    private double maxWidth;

    private Context context;

    private View view;

    /**
     * Zero means the bar has not been added yet. The value is set only once.
     */
    private double viewWidth;

    //当前页数
    private int nowPage;

    //动画执行器
    private ValueAnimator animator;

    //一个页面所占的时间
    private static final int ONE_DURATION = 500;

    public StepView(Context context) {
        super(context);
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置页面长度
     * @param maxPage
     */
    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        context = getContext();
        animator = new ValueAnimator();
        animator.addUpdateListener(this);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        maxWidth = getMeasuredWidth();

        // An unset maxPage fails here, at layout time, rather than later in a division.
        if(maxPage == 0){
            throw new RuntimeException("请先设置最大步骤数");
        }else {
            // The bar is created on the first measure only, so later width changes do not resize
            // it. For example, a width of 1080 with 4 steps gives a bar 270 px wide.
            if(viewWidth == 0){
                viewWidth = maxWidth/maxPage;

                view = new View(context);
                view.setBackgroundColor(getResources().getColor(R.color.red));
                RelativeLayout.LayoutParams layoutParams = new LayoutParams((int) (maxWidth/maxPage),LayoutParams.MATCH_PARENT);
                view.setLayoutParams(layoutParams);
                addView(view,layoutParams);
            }
        }
    }

    /**
     * 滚动的时候为动画 记录当前与要去的位置
     * @param page
     */
    public void scrollTo(int page){
        if(page != nowPage){
            // nowPage already holds the previous target. An interrupted slide therefore restarts
            // from that target step, not from where the bar currently is.
            animator.cancel();
            animator.setFloatValues(nowPage,page);
            // The duration is 500 ms per step crossed. Going from step 1 to step 4 takes 1500 ms.
            animator.setDuration(Math.abs(page - nowPage) * ONE_DURATION);
            animator.start();
            // The target is recorded immediately, not when the animation ends.
            nowPage = page;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float left = (float) animation.getAnimatedValue();

        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        // For example, an animated value of 1.5 with a step width of 270 gives a left margin of
        // 405 px.
        layoutParams.leftMargin = (int) (left * viewWidth);
        view.setLayoutParams(layoutParams);
        invalidate();
    }
}
