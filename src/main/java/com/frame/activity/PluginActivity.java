package com.frame.activity;

import android.content.Intent;

/**
 * InitViewActivity that hosts plugins (BasePlugin): a registered plugin is bound to this activity,
 * works on its views and opens screens through it.
 */
public abstract class PluginActivity extends InitViewActivity {

    /**
     * Binds the plugin to this activity; call it once the content views exist (from initView).
     */
    public void registPlugin(BasePlugin plugin) {
        plugin.bindActivity(this);
    }

    /**
     * Opens cls; its result comes back to onActivityResult with requestCode.
     */
    public void openActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }
}
