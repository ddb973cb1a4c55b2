package com.bridetia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the bridetia-style screens. onCreate sets the layout from getLayoutId, then calls
 * initView and initDate; requestDate is the hook a screen uses to (re)load its data. Registered
 * plugins (BasePlugin) get onStart and onActivityResult with the activity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private KProgressHUD hud;
    private final List<BasePlugin> plugins = new ArrayList<>();
    private boolean started;

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layouts carry their own title bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        initView();
        initDate();
    }

    /**
     * Looks up and sets up the views of the layout.
     */
    public void initView() {
    }

    /**
     * Fills the screen; runs after initView.
     */
    public void initDate() {
    }

    /**
     * Requests the screen's data from the server.
     */
    public void requestDate() {
    }

    /**
     * A view of the layout, cast to the type the caller expects.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }

    /**
     * Binds the plugin to this activity. It gets onStart with the activity (at once if the
     * activity is already started) and every onActivityResult.
     */
    public void onRegistPlugin(BasePlugin plugin) {
        plugins.add(plugin);
        plugin.bindActivity(this);
        if (started) {
            plugin.onStart();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        for (BasePlugin plugin : plugins) {
            plugin.onStart();
        }
    }

    @Override
    protected void onStop() {
        started = false;
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BasePlugin plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows a modal progress indicator with the given text; a second call only changes the text.
     */
    public void showDialog(String content) {
        if (hud == null) {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f);
        }
        hud.setLabel(content).show();
    }

    public void dismissDialog() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak the window.
        dismissDialog();
        super.onDestroy();
    }
}
