package com.example.control_library.toggleButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round knob that springs to the right (green track)
 * when on and to the left (grey outline) when off. A tap flips it and tells the OnToggleChanged
 * listener; setToggleOn and setToggleOff set it from code (e.g. a saved setting) without telling
 * the listener. It starts off.
 */
public class ToggleButton extends View {
    private static final int ON_COLOR = Color.rgb(0x4E, 0xBB, 0x7F);
    private static final int OFF_BORDER_COLOR = Color.rgb(0xDA, 0xDB, 0xDC);
    private static final int OFF_COLOR = Color.WHITE;
    private static final int KNOB_COLOR = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final Spring spring;
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BaseSpringSystem springSystem = new BaseSpringSystem(new FrameLooper(this));
        spring = springSystem.createSpring().setSpringConfig(300, 22);
        spring.addListener(new SpringListener() {
            @Override
            public void onSpringActivate(Spring s) {
            }

            @Override
            public void onSpringUpdate(Spring s) {
                invalidate();
            }

            @Override
            public void onSpringAtRest(Spring s) {
                invalidate();
            }

            @Override
            public void onSpringEndStateChange(Spring s) {
            }
        });
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setToggleOn() {
        setToggle(true, false);
    }

    public void setToggleOff() {
        setToggle(false, false);
    }

    private void toggle() {
        setToggle(!toggleOn, true);
    }

    private void setToggle(boolean on, boolean notify) {
        toggleOn = on;
        spring.setEndValue(on ? 1 : 0);
        invalidate();
        if (notify && listener != null) {
            listener.onToggle(on);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float trackHeight = Math.min(height, width / 1.6f);
        float left = getPaddingLeft();
        float top = getPaddingTop() + (height - trackHeight) / 2f;
        float radius = trackHeight / 2f;
        track.set(left, top, left + width, top + trackHeight);
        float position = (float) Math.max(0, Math.min(1, spring.getCurrentValue()));

        // Track: the outline colour fades to green as the knob travels right.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(OFF_BORDER_COLOR, ON_COLOR, position));
        canvas.drawRoundRect(track, radius, radius, paint);
        float border = Math.max(1.5f, trackHeight / 20f);
        float inner = (radius - border) * (1 - position);
        if (inner > 0) {
            paint.setColor(OFF_COLOR);
            float cx = track.centerX();
            float cy = track.centerY();
            float halfWidth = (width / 2f - border) * (1 - position);
            canvas.drawRoundRect(new RectF(cx - halfWidth, cy - inner, cx + halfWidth, cy + inner), inner, inner, paint);
        }

        // Knob.
        float knobRadius = radius - border;
        float from = left + radius;
        float to = left + width - radius;
        float knobX = from + (to - from) * (float) spring.getCurrentValue();
        paint.setColor(KNOB_COLOR);
        canvas.drawCircle(knobX, track.centerY(), knobRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(OFF_BORDER_COLOR);
        canvas.drawCircle(knobX, track.centerY(), knobRadius, paint);
    }

    private static int blend(int from, int to, float amount) {
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * amount);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * amount);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * amount);
        return Color.rgb(r, g, b);
    }

    /**
     * Told when the user flips the switch.
     */
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    /**
     * Runs the spring system on the view's animation frames.
     */
    private static class FrameLooper extends SpringLooper implements Runnable {
        private final View view;
        private boolean running;
        private long startTime;

        FrameLooper(View view) {
            this.view = view;
        }

        @Override
        public void start() {
            running = true;
            startTime = SystemClock.uptimeMillis();
            view.removeCallbacks(this);
            view.postOnAnimation(this);
        }

        @Override
        public void stop() {
            running = false;
            view.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (!running || mSpringSystem == null) {
                return;
            }
            mSpringSystem.loop(SystemClock.uptimeMillis() - startTime);
            if (running) {
                view.postOnAnimation(this);
            }
        }
    }
}
