package com.example.oa.eventrunner;

/**
 * Codes of the background events that OA screens push through EventManager.
 */
public class EventCode {
    /**
     * Loads a form and its flow config for ActivityUseFlow.
     */
    public static final int CODE_USEFLOW = 1001;
}
