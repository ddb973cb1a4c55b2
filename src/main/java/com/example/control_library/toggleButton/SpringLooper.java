package com.example.control_library.toggleButton;

/**
 * Drives a BaseSpringSystem: once started it calls mSpringSystem.loop(time) again and again,
 * time being the milliseconds since start(), until the system stops it.
 */
public abstract class SpringLooper {

    protected BaseSpringSystem mSpringSystem;

    public void setSpringSystem(BaseSpringSystem springSystem) {
        mSpringSystem = springSystem;
    }

    /**
     * Begins calling loop; the clock starts at 0.
     */
    public abstract void start();

    /**
     * No more calls to loop.
     */
    public abstract void stop();
}
