package com.example.oa.eventrunner;

import com.bridetia.event.EventManager;

/**
 * Started once with the application so the OA event machinery exists before any screen pushes an
 * event. The screens register their own runners under the codes in EventCode.
 */
public class EventRunnerCenter {
    private static EventRunnerCenter instance;
    private final EventManager eventManager;

    private EventRunnerCenter() {
        eventManager = EventManager.getInstance();
    }

    public static synchronized EventRunnerCenter getInstance() {
        if (instance == null) {
            instance = new EventRunnerCenter();
        }
        return instance;
    }

    public EventManager getEventManager() {
        return eventManager;
    }
}
