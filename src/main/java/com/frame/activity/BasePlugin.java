package com.frame.activity;

import android.view.View;

/**
 * A part of a screen kept in its own class: it is bound to its host PluginActivity and works on
 * the host's views.
 */
public class BasePlugin {

    /**
     * The host; null until bindActivity.
     */
    protected PluginActivity activity;

    /**
     * Called by the host when the plugin is registered; subclasses look up their views here
     * (after calling super).
     */
    public void bindActivity(PluginActivity activity) {
        this.activity = activity;
    }

    /**
     * A view of the host's layout.
     */
    public View findViewById(int id) {
        return activity.findViewById(id);
    }
}
