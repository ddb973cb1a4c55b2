package com.example.control_library.toggleButton;

/**
 * A SpringListener is the primary interface to receiving updates about a Spring's position over
 * time.
 */
public interface SpringListener {

    /**
     * This method is called back when the spring activates i.e. is created or set into motion.
     */
    void onSpringActivate(Spring spring);

    /**
     * This method is called back when the Spring's position is updated.
     */
    void onSpringUpdate(Spring spring);

    /**
     * This method is called back when the Spring comes to rest.
     */
    void onSpringAtRest(Spring spring);

    /**
     * This method is called back when the Spring's end value is changed.
     */
    void onSpringEndStateChange(Spring spring);
}
