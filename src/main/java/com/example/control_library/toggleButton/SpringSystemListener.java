package com.example.control_library.toggleButton;

/**
 * A listener to get notified for events in a {@code BaseSpringSystem}.
 */
public interface SpringSystemListener {
    /**
     * Callback before the springs in the system are advanced.
     *
     * @param springSystem that is advancing.
     */
    void onBeforeIntegrate(BaseSpringSystem springSystem);

    /**
     * Callback after the springs in the system are advanced.
     *
     * @param springSystem that was advanced.
     */
    void onAfterIntegrate(BaseSpringSystem springSystem);
}
