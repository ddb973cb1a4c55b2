package com.bridetia.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * A part of a screen kept in its own class. It is bound to its host activity (bindActivity, or
 * BaseActivity.onRegistPlugin, which also forwards onStart and onActivityResult to it).
 */
public class BasePlugin {

    /**
     * The host; null until bindActivity.
     */
    protected Activity activity;

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getParentActivity() {
        return activity;
    }

    /**
     * The host activity has started (views exist).
     */
    public void onStart() {
    }

    /**
     * A result came back to the host activity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
