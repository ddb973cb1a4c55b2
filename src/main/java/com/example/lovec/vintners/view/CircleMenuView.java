/*
 * Lays out its child view groups along the right half of a circle centred on the left edge, and
 * lets the user drag the whole column up and down. Each layout pass starts stacking children at
 * the vertical offset moveY and puts each child's horizontal centre on the circle's edge at that
 * child's mid-height. Dragging sets moveY, and releasing starts backAnim, which eases moveY back
 * to zero. interAnim runs the same offset from the full height down to zero as an entry animation.
 * Both animators report to onAnimationUpdate, which stores the value and asks for a new layout.
 */
package com.example.lovec.vintners.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

public class CircleMenuView extends LinearLayout implements ValueAnimator.AnimatorUpdateListener {
    private int radius = 200;
    private int margintop = 80;
    private int centerH;//中线高度
    private int marginBottom = 5;
    private double slow = 0.4;//滑动减数
    private View animalView;
    private ValueAnimator interAnim;
    private ValueAnimator backAnim;
    public CircleMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default, so without this the circle would never be painted.
        setWillNotDraw(false);

        radius = dp2px(radius, context);
        margintop = dp2px(margintop, context);
        marginBottom = dp2px(marginBottom, context);


        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#44000000"));
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.FILL);

        linePaint2 = new Paint();
        linePaint2.setColor(Color.parseColor("#FFFFFF"));
        linePaint2.setStrokeWidth(4);
        linePaint2.setStyle(Paint.Style.STROKE);
        DashPathEffect dashPathEffect2 = new DashPathEffect(new float[]{10, 10}, 1);
        linePaint2.setPathEffect(dashPathEffect2);

    }

    /**
     * Converts dp to pixels and adds 0.5 to round to the nearest pixel: 50dp at density 3.0 gives
     * 150.5, which becomes 150.
     */
    public int dp2px(float dp, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the radius set in the constructor so the circle fits the view height with a
        // 50dp gap: a 1000px-high view at density 2 gives 500 - 100 = 400.
        radius = getMeasuredHeight() / 2 - dp2px(50, getContext());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.i("philer", "onlayout");
        centerH = getMeasuredHeight() / 2;
        // Stacking begins at the drag or animation offset, so a positive moveY pushes every child
        // down.
        int nowHeight = moveY;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Only ViewGroup children are placed on the curve; other children are not laid out
            // here, but they still take up their height in the stack.
            if (child instanceof ViewGroup) {
                int startWidth = getStartX(nowHeight + child.getMeasuredHeight() / 2);
                //如果相交有值（圆内），放入跑道
                child.layout(startWidth - child.getMeasuredWidth() / 2, nowHeight,
                        startWidth - child.getMeasuredWidth() / 2 + child.getMeasuredWidth(),
                        nowHeight + child.getMeasuredHeight());
            }
            nowHeight += child.getMeasuredHeight();
        }
    }

    /**
     * Returns the x where a horizontal line at height i meets the circle centred at (0, centerH).
     * Here j is the vertical distance from the centre and the result is sqrt(r² - j²): with
     * centerH 500, radius 400 and i 300, j is 200 and x is 346. Heights above the circle return 0,
     * and below it the square root is NaN, which the int cast turns into 0.
     */
    private int getStartX(int i) {
        //内切圆y轴起点
        int duoyu = centerH - radius;
        int startWidth = 0;
        if (!(i < duoyu || radius + i < i)) {
            int j = radius - i + duoyu;
            i = (int) Math.sqrt(radius * radius - j * j);
            startWidth = i;
        }
        return startWidth;
    }

    private Paint linePaint, linePaint2;

    @Override
    protected void onDraw(Canvas canvas) {
        // Both circles are centred at x = 0, so only their right half lies inside the view; the
        // fill is drawn first and the white dashed outline goes on top of it.
        super.onDraw(canvas);
        //画底圆
        canvas.drawCircle(0, centerH, radius, linePaint);
        //画虚线
        canvas.drawCircle(0, centerH, radius, linePaint2);
    }

    private double downY;
    private int moveY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("onInterceptTouchEvent", event.getY() + "");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running return animation so it cannot overwrite the new drag offset with
                // its own values.
                if (backAnim != null) backAnim.cancel();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                double futureY = event.getY();
                // The offset is measured from the down point and scaled by slow, so a 100px drag
                // moves the children 40px; it does not add to where a cancelled animation left
                // them.
                moveY = (int) ((futureY - downY) * slow);
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            default:
                // Any action other than down or move, including cancel, starts the return to zero.
                reback();
                break;
        }
        // Returning true keeps this view receiving the move and up events of the gesture.
        return true;
    }

    private void reback() {
        ValueAnimator mainAnimator = backAnim = ValueAnimator.ofInt(moveY, 0);
        mainAnimator.setInterpolator(new DecelerateInterpolator());
        // Duration scales with distance: an offset of 100px with radius 400 takes 125ms, and an
        // offset of 0 gives a zero-length animation.
        int time = Math.abs(moveY) * 500 / radius;
        mainAnimator.setDuration(time);
        mainAnimator.addUpdateListener(this);
        mainAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Both animators deliver int values here, so the cast holds for either one.
        moveY = (int) valueAnimator.getAnimatedValue();
        requestLayout();//这里更新了上面的属性，所以需要再次调用重新布局方法
    }

    public void setAnimalView(View view) {
        this.animalView = view;
    }

    public void interAnim() {
        // Posted so it runs after the view has been measured and getMeasuredHeight returns a real
        // value.
        post(new Runnable() {
            @Override
            public void run() {
                // The animator is built only once, so its start value is the height measured on
                // the first call.
                if (interAnim == null) {
                    interAnim = ValueAnimator.ofInt(getMeasuredHeight(), 0);
                    interAnim.setDuration(1000);
                    interAnim.addUpdateListener(CircleMenuView.this);
                    interAnim.setInterpolator(new DecelerateInterpolator());
                }
                interAnim.start();
                animalCenterView();
            }
        });

    }

    private void animalCenterView() {
        // Nothing is animated until setAnimalView has supplied a view.
        if (animalView != null) {
            animalView.post(new Runnable() {
                @Override
                public void run() {
                    animalView.setVisibility(View.VISIBLE);
                    // Slides the view in from 600px left of its place while the children rise from
                    // below.
                    ObjectAnimator rotation = ObjectAnimator.ofFloat(animalView, "translationX",
                            -600f, 0f);
                    rotation.setInterpolator(new DecelerateInterpolator());
                    rotation.setDuration(1000);
                    rotation.start();
                }
            });
        }
    }
}
