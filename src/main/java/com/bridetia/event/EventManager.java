package com.bridetia.event;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs events off the UI thread and reports their end on it. For each event code there is one
 * runner (the last registered) that does the work, and any number of listeners told when it is
 * done: runEnd if the runner marked the event successful, runEndError if it did not, threw, or no
 * runner is registered.
 */
public class EventManager {

    private static final EventManager instance = new EventManager();

    public static EventManager getInstance() {
        return instance;
    }

    /**
     * Does the work of an event; runs on a background thread, so it may block (e.g. synchronous
     * HTTP).
     */
    public interface EventRunner {
        void runEvent(Event event) throws Throwable;
    }

    /**
     * Told on the UI thread when an event of its code has been run.
     */
    public interface EventListener {
        void runEnd(Event event);

        void runEndError(Event event);
    }

    private final Map<Integer, EventRunner> runners = new ConcurrentHashMap<>();
    private final Map<Integer, List<EventListener>> listeners = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventManager() {
    }

    /**
     * Sets the runner of code, replacing an earlier one.
     */
    public void registEventRunner(int code, EventRunner runner) {
        runners.put(code, runner);
    }

    public void registEventListener(int code, EventListener listener) {
        List<EventListener> list = listeners.get(code);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(code, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregistEventListener(int code, EventListener listener) {
        List<EventListener> list = listeners.get(code);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * Runs the event in the background, then tells the listeners of its code.
     */
    public void pushEvent(final Event event) {
        final EventRunner runner = runners.get(event.getCode());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (runner == null) {
                    event.setIsSuccess(false);
                } else {
                    try {
                        runner.runEvent(event);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        event.setError(e);
                        event.setIsSuccess(false);
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(event);
                    }
                });
            }
        });
    }

    private void deliver(Event event) {
        List<EventListener> list = listeners.get(event.getCode());
        if (list == null) {
            return;
        }
        for (EventListener listener : list) {
            if (event.isSuccess()) {
                listener.runEnd(event);
            } else {
                listener.runEndError(event);
            }
        }
    }
}
