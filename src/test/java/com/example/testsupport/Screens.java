package com.example.testsupport;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What a screen shows a person. */
public final class Screens {

    private Screens() {
    }

    /** The texts of the shown TextViews under view, one a line, in layout order. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : text + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The first shown TextView under view whose text is exactly text, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Fails unless each view is shown with a width and height above 0 inside its parents and the 480x800 window. */
    public static void assertRoom(View... views) {
        for (View view : views) {
            android.graphics.Rect shown = new android.graphics.Rect(0, 0, 480, 800);
            boolean room = view != null && view.isShown();
            for (View inside = view; room && inside != null; inside = inside.getParent() instanceof View ? (View) inside.getParent() : null) {
                int[] at = new int[2];
                inside.getLocationInWindow(at);
                room = inside.getWidth() > 0 && inside.getHeight() > 0
                        && shown.intersect(at[0], at[1], at[0] + inside.getWidth(), at[1] + inside.getHeight());
            }
            if (!room) {
                throw new AssertionError("not laid out with room on 480x800: " + view
                        + (view == null ? "" : " " + view.getWidth() + "x" + view.getHeight()));
            }
        }
    }

    /** A finger put down and lifted on the middle of view, through the window. */
    public static void touch(View view) {
        press(view, 0, 0);
    }

    /** A finger put down on the middle of view, moved dy pixels (down when above 0) in ten steps and lifted, through the window. */
    public static void drag(View view, int dy) {
        press(view, dy, 10);
    }

    /** Puts a finger down on the middle of view, moves it dy pixels in steps 30 ms apart, lifts it 50 ms later and lets the main looper run. */
    private static void press(View view, int dy, int steps) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, y + dy * i / (float) steps, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 30 + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends a RippleView's ripple, which is when the app's listener runs (the animation is not run here). */
    public static void ripple(View view) {
        if (view == null) {
            throw new AssertionError("no RippleView");
        }
        try {
            ((RippleView.OnRippleCompleteListener) rippleListener().get(view)).onComplete((RippleView) view);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the app has set the RippleView's listener for the end of its ripple. */
    public static boolean hasRippleListener(RippleView view) {
        try {
            return rippleListener().get(view) != null;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static Field rippleListener() {
        try {
            Field listener = RippleView.class.getDeclaredField("onCompletionListener");
            listener.setAccessible(true);
            return listener;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the screen run for millis of real time: the main looper's clock moves on, answers from the
     * backend are delivered, and the window is laid out on a 480x800 screen so lists show their rows.
     */
    public static void idle(Activity screen, int millis) {
        for (int i = 0; i < millis / 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            SignIn.idle(10);
            View decor = screen.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 800);
        }
    }
}
