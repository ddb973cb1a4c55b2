package com.example.control_library.toggleButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds springs and moves them along in time. When a spring is set in motion the system starts
 * its looper; each loop call advances every moving spring by the time passed since the previous
 * call; when all of them have come to rest the system is idle and stops the looper.
 */
public class BaseSpringSystem {
    private final SpringLooper mSpringLooper;
    private final List<Spring> mSprings = new ArrayList<>();
    private final List<Spring> mActiveSprings = new ArrayList<>();
    private final CopyOnWriteArrayList<SpringSystemListener> mListeners = new CopyOnWriteArrayList<>();
    private boolean mIdle = true;
    private long mLastLoopTime;

    public BaseSpringSystem(SpringLooper springLooper) {
        if (springLooper == null) {
            throw new IllegalArgumentException("springLooper is required");
        }
        mSpringLooper = springLooper;
        mSpringLooper.setSpringSystem(this);
    }

    /**
     * A new spring at rest at 0, belonging to this system.
     */
    public Spring createSpring() {
        Spring spring = new Spring(this);
        mSprings.add(spring);
        return spring;
    }

    public boolean getIsIdle() {
        return mIdle;
    }

    public void addListener(SpringSystemListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void removeListener(SpringSystemListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Puts a spring among the moving ones and wakes the looper if the system was idle
     * (called by Spring when it is set in motion).
     */
    void activateSpring(Spring spring) {
        if (!mSprings.contains(spring)) {
            return;
        }
        if (!mActiveSprings.contains(spring)) {
            mActiveSprings.add(spring);
        }
        if (mIdle) {
            mIdle = false;
            mLastLoopTime = 0;
            mSpringLooper.start();
        }
    }

    /**
     * One step of the looper: time is the looper's clock in milliseconds since it started.
     */
    public void loop(long time) {
        long elapsed = Math.max(0, time - mLastLoopTime);
        mLastLoopTime = time;
        for (SpringSystemListener listener : mListeners) {
            listener.onBeforeIntegrate(this);
        }
        List<Spring> moving = new ArrayList<>(mActiveSprings);
        for (Spring spring : moving) {
            if (spring.advance(elapsed / 1000.0)) {
                mActiveSprings.remove(spring);
            }
        }
        for (SpringSystemListener listener : mListeners) {
            listener.onAfterIntegrate(this);
        }
        if (mActiveSprings.isEmpty()) {
            mIdle = true;
            mSpringLooper.stop();
        }
    }
}
