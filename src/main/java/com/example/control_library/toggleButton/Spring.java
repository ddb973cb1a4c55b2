package com.example.control_library.toggleButton;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A damped spring pulling a value towards its end value. Tension pulls harder the further the
 * value is from the end; friction slows it down. It is at rest once both its speed and its
 * distance to the end are below small thresholds, and is then placed exactly on the end value.
 * Its BaseSpringSystem moves it in time; SpringListeners hear of every change.
 */
public class Spring {
    /** Integration step in seconds. */
    private static final double STEP = 0.001;
    /** Longest time advanced in one go, so a stalled frame does not make the spring jump. */
    private static final double MAX_ADVANCE = 0.064;

    private final BaseSpringSystem mSpringSystem;
    private final CopyOnWriteArrayList<SpringListener> mListeners = new CopyOnWriteArrayList<>();
    private double mTension = 40;
    private double mFriction = 7;
    private double mCurrentValue;
    private double mVelocity;
    private double mEndValue;
    private double mRestSpeedThreshold = 0.005;
    private double mRestDisplacementThreshold = 0.005;
    private boolean mAtRest = true;

    Spring(BaseSpringSystem springSystem) {
        mSpringSystem = springSystem;
    }

    public Spring setSpringConfig(double tension, double friction) {
        mTension = tension;
        mFriction = friction;
        return this;
    }

    public double getCurrentValue() {
        return mCurrentValue;
    }

    public double getEndValue() {
        return mEndValue;
    }

    /**
     * Sets where the spring pulls to and sets it moving.
     */
    public Spring setEndValue(double endValue) {
        if (mEndValue == endValue) {
            return this;
        }
        mEndValue = endValue;
        for (SpringListener listener : mListeners) {
            listener.onSpringEndStateChange(this);
        }
        start();
        return this;
    }

    public boolean isAtRest() {
        return mAtRest;
    }

    public Spring addListener(SpringListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
        return this;
    }

    public Spring removeListener(SpringListener listener) {
        mListeners.remove(listener);
        return this;
    }

    private void start() {
        if (mAtRest) {
            mAtRest = false;
            for (SpringListener listener : mListeners) {
                listener.onSpringActivate(this);
            }
        }
        mSpringSystem.activateSpring(this);
    }

    private boolean isAtRestNow() {
        return Math.abs(mVelocity) <= mRestSpeedThreshold
                && Math.abs(mEndValue - mCurrentValue) <= mRestDisplacementThreshold;
    }

    /**
     * Moves the spring on by the given seconds; true when it has come to rest (called by the system).
     */
    boolean advance(double seconds) {
        if (mAtRest) {
            return true;
        }
        double remaining = Math.min(seconds, MAX_ADVANCE);
        while (remaining > 0) {
            double dt = Math.min(STEP, remaining);
            double acceleration = mTension * (mEndValue - mCurrentValue) - mFriction * mVelocity;
            mVelocity += acceleration * dt;
            mCurrentValue += mVelocity * dt;
            remaining -= dt;
        }
        boolean rest = isAtRestNow();
        if (rest) {
            mCurrentValue = mEndValue;
            mVelocity = 0;
        }
        for (SpringListener listener : mListeners) {
            listener.onSpringUpdate(this);
        }
        if (rest) {
            mAtRest = true;
            for (SpringListener listener : mListeners) {
                listener.onSpringAtRest(this);
            }
        }
        return rest;
    }
}
