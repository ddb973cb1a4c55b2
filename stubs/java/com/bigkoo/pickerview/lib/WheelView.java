/* Stand-in for the Android-PickerView library 3.x (com.bigkoo.pickerview, not served here): a vertical
 * wheel of items that scrolls by dragging or flinging and rests with one item between the centre lines. */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private String label;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    /** Scroll position in pixels; item i is centred at offset i * itemHeight. */
    private float offset;
    private float lastY;
    private int selected = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sd = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setColor(0xFFA8A8A8);
        textPaint.setTextSize(16 * sd);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextSize(17 * sd);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        itemHeight = 36 * getResources().getDisplayMetrics().density;
        scroller = new OverScroller(context);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        offset = 0;
        selected = count() > 0 ? 0 : -1;
        requestLayout();
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Text drawn after the centred item, e.g. a unit such as 年. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public final void setCurrentItem(int index) {
        scroller.forceFinished(true);
        int n = count();
        if (n == 0) {
            return;
        }
        index = Math.max(0, Math.min(n - 1, index));
        offset = index * itemHeight;
        selected = index;
        invalidate();
    }

    /** The index of the item between the centre lines. */
    public final int getCurrentItem() {
        int n = count();
        if (n == 0) {
            return 0;
        }
        return indexAt(Math.round(offset / itemHeight));
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int indexAt(int raw) {
        int n = count();
        return ((raw % n) + n) % n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize((int) (80 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, linePaint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, linePaint);
        if (n == 0) {
            return;
        }
        int centre = Math.round(offset / itemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int raw = centre - half; raw <= centre + half; raw++) {
            if (!cyclic && (raw < 0 || raw >= n)) {
                continue;
            }
            Object item = adapter.getItem(indexAt(raw));
            String text = item == null ? "" : item.toString();
            float y = cy + raw * itemHeight - offset;
            Paint paint = raw == centre ? centerPaint : textPaint;
            if (raw == centre && label != null) {
                text = text + label;
            }
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, cx, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                clampOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > 300) {
                    float distance = velocity * 0.3f;
                    settleTo(Math.round((offset + distance) / itemHeight));
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - getHeight() / 2f) > itemHeight / 2
                        && event.getEventTime() - event.getDownTime() < 200) {
                    // a tap above or below the centre moves that item to the centre
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    settleTo(Math.round(offset / itemHeight) + steps);
                } else {
                    settleTo(Math.round(offset / itemHeight));
                }
                return true;
            default:
                return true;
        }
    }

    private void clampOffset() {
        if (!cyclic) {
            offset = Math.max(0, Math.min((count() - 1) * itemHeight, offset));
        }
    }

    private void settleTo(int raw) {
        if (!cyclic) {
            raw = Math.max(0, Math.min(count() - 1, raw));
        }
        scroller.startScroll(0, Math.round(offset), 0, Math.round(raw * itemHeight - offset), 300);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                onSettled();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void onSettled() {
        int n = count();
        if (n == 0) {
            return;
        }
        int raw = Math.round(offset / itemHeight);
        int index = indexAt(raw);
        // keep the offset small so a cyclic wheel never runs out of range
        offset = index * itemHeight;
        invalidate();
        selected = index;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }
}
