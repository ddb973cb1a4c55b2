package com.example.control_library.toggleButton;

/**
 * A looper that advances the spring system only when {@link #step(long)} is called.
 */
public class SteppingLooper extends SpringLooper {

    private long mLastTime;
    private boolean mStarted;

    @Override
    public void start() {
        mStarted = true;
        mLastTime = 0;
    }

    public boolean step(long timeStep) {
        if (mSpringSystem == null || !mStarted) {
            return false;
        }

        long time = mLastTime + timeStep;
        mSpringSystem.loop(time);
        mLastTime = time;
        return mSpringSystem.getIsIdle();
    }

    @Override
    public void stop() {
        mStarted = false;
    }
}
